/*
 * Builds view models straight from the app's ViewModelComponent, with a SavedStateHandle holding
 * the arguments a screen would pass. The tests drive them by dispatching actions on the app's
 * environment bus or by calling their commands, while the stub server answers their requests.
 * Those answers arrive on other threads, so checks first use waitFor, which spins the main looper
 * until the state is ready. Two tests add an interceptor to the app's bus to record the actions a
 * view model sends. The order-details test wires its own ActionDispatcher, so its NavigateActions
 * are captured and dropped before any navigator sees them.
 */
package app.trips

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.args.RailwayStationsArgs
import app.di.ViewModelComponent
import app.start.waitFor
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.data.model.OrderType
import ge.tnet.superapp.feature.activity.presentation.orderDetails.model.DetailsStateModel
import ge.tnet.superapp.feature.activity.presentation.orderDetails.model.OrderSubtype
import ge.tnet.superapp.feature.activity.presentation.orderDetails.vm.OrderDetailsScreenViewModel
import orderdetails.OrderDetailsScreenActions
import discountaction.DiscountInputAction
import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.discountBottomSheet.vm.DiscountInputBottomSheetViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryFilters
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.vm.OrderHistoryFilterScreenViewModel
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.models.CurrenciesEvent
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.vm.CurrenciesScreenViewModel
import ge.tnet.superapp.features.railway.stations.codegen.RailwayStationsScreenViewModel
import org.junit.After
import payments.PaymentsApp
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The railway, currency, fuel and orders jobs whose screens wait for the shared UI pieces: the app
 * starts, and each view model comes from the app's own view-model component, as a screen of the
 * area gets it, and works against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class TripsViewModelsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val started = PaymentsApp(compose)
    private val server get() = started.server
    private val app get() = started.component

    @Before
    fun launch() {
        // Launching first gives started.component a running app, which every view model here is
        // built from.
        started.launch()
    }

    @After
    fun close() = started.close()

    /**
     * Each call builds a new component whose SavedStateHandle holds the given pairs. The provider
     * is looked up by the view model's fully qualified class name; getValue throws if no provider
     * is registered under that name. The result is cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewModel> viewModel(name: String, vararg args: Pair<String, Any?>): T =
        ViewModelComponent(app, null, SavedStateHandle(mapOf(*args)), null).viewModelProviders.getValue(name).get() as T

    @Test
    fun currenciesListAndMarkingAFavourite() {
        val vm = viewModel<CurrenciesScreenViewModel>(CurrenciesScreenViewModel::class.java.name)
        // The list is loaded from the stub server, so the test waits for the OK state before
        // reading the titles.
        waitFor { vm.state.value.uiState == UiState.OK }
        assertEquals(listOf("US Dollar", "Euro", "Pound Sterling"), vm.state.value.items.map { it.title })

        // Marks currency "2" as a favourite, then waits until the server has stored it for some
        // user.
        app.environment.get().dispatch(CurrenciesEvent.CurrencyFilterEvent("2", true))
        waitFor { server.ratesAndFuel.favourites.values.any { "2" in it } }
        assertTrue(vm.state.value.items.single { it.id == "2" }.isFavorite)

        // The filtered list is checked without waiting, so the search must apply within the
        // dispatch. Only "Euro" contains "eu", matched case-insensitively.
        app.environment.get().dispatch(CurrenciesEvent.SearchQueryChanged("eu"))
        assertEquals(listOf("Euro"), vm.state.value.filteredItems.map { it.title })
    }

    @Test
    fun railwayStationsLoadAndSearch() {
        // Station 56014 is passed as the selected station under the "args" key.
        val vm = viewModel<RailwayStationsScreenViewModel>(RailwayStationsScreenViewModel::class.java.name, "args" to RailwayStationsArgs(selectedStation = 56014))
        vm.commands.onBackClick() // the screen's first load
        waitFor { vm.state.value.allStations.isNotEmpty() }
        assertTrue(vm.state.value.allStations.none { it.number == 56014 }) // the other end of the trip is left out

        vm.commands.onSearchQueryChanged("bat")
        // Searching "bat" leaves only Batumi.
        assertEquals(listOf("Batumi"), vm.state.value.allStationsSearchResult.map { it.name })
    }

    @Test
    fun orderHistoryFilterOptionsForTheSignedInUser() {
        // Creates a user with a phone number, marks the phone as verified and stores a
        // server-issued token in the preferences, so the filter requests run as this user.
        val user = server.users.create("secret", mapOf("phone" to "555000111"))
        app.appPreferences.get().isPhoneNumberVerified = true
        app.appPreferences.get().temporalSessionToken = server.users.issueToken(user)

        // The filter screen starts from an empty OrderHistoryFilters.
        val vm = viewModel<OrderHistoryFilterScreenViewModel>(OrderHistoryFilterScreenViewModel::class.java.name, "filters" to OrderHistoryFilters())
        waitFor { vm.stateFlow.value.uiState == UiState.OK }
        assertEquals(listOf("Products", "Bills", "Services"), vm.stateFlow.value.categories.map { it.title })
    }

    @Test
    fun fuelDiscountSheetHandsTheTypedDiscountToTheCalculator() {
        val sent = mutableListOf<Action>()
        // The interceptor records every action and returns it unchanged, so dispatch goes on as
        // usual.
        app.environment.get().addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "discount-test"
            override fun onAction(action: Action): Action { sent += action; return action }
        })
        // The string default appears as the field's input unchanged.
        val vm = viewModel<DiscountInputBottomSheetViewModel>(DiscountInputBottomSheetViewModel::class.java.name, "defaultDiscount" to "0.2")
        assertEquals("0.2", vm.uiState.value.input)

        app.environment.get().dispatch(DiscountInputAction.InputChanged("0.35"))
        app.environment.get().dispatch(DiscountInputAction.Confirm)
        // The typed "0.35" is parsed into a DiscountApplied of 0.35. filterIsInstance ignores the
        // other recorded actions.
        assertEquals(listOf(DiscountInputAction.DiscountApplied(0.35)), sent.filterIsInstance<DiscountInputAction.DiscountApplied>())
    }

    @Test
    fun fuelDiscountSheetConfirmedUntouchedAppliesNoDiscount() {
        val sent = mutableListOf<Action>()
        app.environment.get().addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "discount-test"
            override fun onAction(action: Action): Action { sent += action; return action }
        })
        // The calculator opens the sheet with its discount, 0.0 when none is set; the field then shows the prompt.
        viewModel<DiscountInputBottomSheetViewModel>(DiscountInputBottomSheetViewModel::class.java.name, "defaultDiscount" to "0.0")
        // Confirming with the untouched 0.0 default still sends DiscountApplied, with 0.0.
        app.environment.get().dispatch(DiscountInputAction.Confirm)
        assertEquals(listOf(DiscountInputAction.DiscountApplied(0.0)), sent.filterIsInstance<DiscountInputAction.DiscountApplied>())
    }

    @Test
    fun orderDetailsItemOpensItsReceiptOrElseItsStatus() {
        // A bus of its own, so the test sees the routes the view model asks for before any navigator takes them.
        val bus = ActionDispatcher()
        val routes = mutableListOf<String>()
        bus.addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "order-details-test"
            // Returning null for a NavigateAction consumes it after recording its destination.
            // Every other action passes on.
            override fun onAction(action: Action): Action? = if (action is NavigateAction) { routes += action.destination; null } else action
        })
        // Built directly rather than through the component, so it dispatches on this test's bus.
        // Order id 1001 comes from the SavedStateHandle.
        OrderDetailsScreenViewModel(SavedStateHandle(mapOf("orderId" to "1001")), bus, app.purchaseAndPaymentHistoryRepository.get(),
            AddressDispatchers(), app.encryptionProvider.get())
        val receipt = DetailsStateModel("http://host/r.pdf", "Receipt", "Paid", "http://host/i.png", OrderType.FILE, "pdf")

        bus.dispatch(OrderDetailsScreenActions.OnItemClick(receipt, OrderSubtype.RAILWAY))
        // The same item is clicked twice: first with a url, then without one.
        bus.dispatch(OrderDetailsScreenActions.OnItemClick(receipt.copy(url = null), OrderSubtype.RAILWAY))

        // With a url the item opens the receipt view, whose route carries the encoded url and the
        // order id 1001 between commas.
        assertTrue(routes[0], routes[0].startsWith("ReceiptViewScreen?mode=") && "url=http%3A%2F%2Fhost%2Fr.pdf" in routes[0] && ",id=1001," in routes[0])
        // Without a url the route falls back to the status screen. It carries the item's title,
        // description and encoded image url.
        assertEquals("PurchaseOrderStatusScreen?title=Receipt,description=Paid,imageUrl=http%3A%2F%2Fhost%2Fi.png", routes[1])
    }
}
