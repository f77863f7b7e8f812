/*
 * Exercises the order-history filter sheet, both its view model against a stub server and the
 * helpers that toggle selections, turn applied filters back into sheet state, and map cursor
 * offsets in the price field. The view-model test wires preferences, interceptors and the orders
 * API by hand and waits for the options to load. It then drives the sheet by dispatching actions
 * and reads the applied filters from a recording interceptor. Results come back through the main
 * looper, so the test idles it after each step.
 */
package orderhistory

import android.os.Looper
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.core.interceptors.EnvironmentInterceptor
import app.core.interceptors.TokenInterceptor
import app.datastore2.TNetDataStoreImpl
import app.orderhistory.OrderHistoryAction
import app.orderhistory.filter.GelSuffixTransformation
import app.orderhistory.filter.toFilterModel
import app.orderhistory.filter.toggleItem
import app.purchase.history.PurchaseAndPaymentHistoryRepositoryImpl
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import appinfo.AppInfo
import auth.token.TokenHolderImpl
import backend.StubServer
import errors.ErrorMapper
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryFilterModel
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryFilters
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.vm.OrderHistoryFilterScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import network.NetworkModule
import orders.api.OrdersApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.AppPreferencesImpl

/** The order-history filter sheet: its view model against the replacement server, and its selection rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application joins with the start chain
class OrderHistoryFilterTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Runs the DataStore's work. SupervisorJob keeps one failed child from cancelling the rest,
     * and tearDown cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val server = StubServer().start()
    private val applied = mutableListOf<OrderHistoryFilters>()
    private val dispatcher = ActionDispatcher().apply {
        addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "test"
            override fun onAction(action: Action): Action {
                // Keeps the filters of each FiltersApplied action, which is the sheet's output,
                // and passes every action on.
                if (action is OrderHistoryAction.FiltersApplied) applied += action.filters
                return action
            }
        })
    }

    @After
    fun tearDown() {
        server.stop()
        scope.cancel()
    }

    @Test
    fun loadsTheOptionsAndAppliesTheChosenFilters() {
        // TemporaryFolder gives each test a fresh preferences file and removes it after the test.
        val store = PreferenceDataStoreFactory.create(scope = scope, produceFile = { folder.newFile("p.preferences_pb") })
        val preferences = AppPreferencesImpl(TNetDataStoreImpl(store), AppInfo("1.15.1"))
        preferences.isPhoneNumberVerified = true
        // The session token is one the server itself issued for a freshly created user.
        preferences.temporalSessionToken = server.users.issueToken(server.users.create("secret", mapOf("phone" to "555000111")))
        val moshi = NetworkModule.moshi()
        val client = NetworkModule.okHttpClient(listOf(EnvironmentInterceptor(preferences), TokenInterceptor(TokenHolderImpl(preferences))))
        val api = NetworkModule.apiClient(NetworkModule.retrofit(client, moshi), OrdersApi::class.java)
        val repository = PurchaseAndPaymentHistoryRepositoryImpl(api, ErrorMapper(moshi), object : core.error.ErrorListener {
            // Rethrows every error the repository reports instead of swallowing it.
            override fun onError(throwable: Throwable) = throw throwable
        }, moshi)
        val vm = OrderHistoryFilterScreenViewModel(dispatcher, repository, null, SavedStateHandle(mapOf("filters" to OrderHistoryFilters())))

        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper repeatedly until the state leaves Loading or ten seconds pass. The
        // loop runs at least once, and a timeout shows up as the UiState.OK assertion failing.
        do shadowOf(Looper.getMainLooper()).idle() while (vm.stateFlow.value.uiState == UiState.Loading && System.currentTimeMillis() < deadline)
        val loaded = vm.stateFlow.value
        assertEquals(UiState.OK, loaded.uiState)
        assertEquals(listOf("Completed", "Pending", "Failed", "Cancelled"), loaded.statuses.map { it.title })

        // Chooses the first status, toggles the second category and sets a minimum price of 10.
        // Search comes last, so the applied filters carry all three choices.
        listOf(
            OrderHistoryAction.StatusClicked(loaded.statuses[0]), OrderHistoryAction.CategoryToggled(loaded.categories[1]),
            OrderHistoryAction.MinPriceSet("10"), OrderHistoryAction.SearchClicked,
        ).forEach { dispatcher.dispatch(it) }
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one FiltersApplied was dispatched.
        val filters = applied.single()
        // The first status, titled Completed, is applied as "success", and the second category as
        // "bills". No maximum was set, so it stays null.
        assertEquals(listOf("success"), filters.selectedStatusFilter?.selectedStatuses)
        assertEquals(listOf("bills"), filters.selectedCategoriesFilter?.selectedCategories)
        assertEquals(OrderHistoryFilterModel.PriceRangeFilter("10", null), filters.priceRangeFilter)
        assertNull(filters.dateRangeFilter)

        dispatcher.dispatch(OrderHistoryAction.ClearFilters)
        shadowOf(Looper.getMainLooper()).idle()
        // Clearing resets the sheet's status selection and minimum price to null.
        assertNull(vm.stateFlow.value.selectedStatuses)
        assertNull(vm.stateFlow.value.minPrice)
    }

    @Test
    fun togglesSelectionsAndCarriesAppliedFiltersIntoTheSheet() {
        // toggleItem turns a null list into a new one-item list, appends an absent item, and
        // removes a present one.
        assertEquals(listOf("a"), toggleItem("a", null))
        assertEquals(listOf("a", "b"), toggleItem("b", listOf("a")))
        assertEquals(listOf("b"), toggleItem("a", listOf("a", "b")))

        val sheet = OrderHistoryFilters(
            selectedStatusFilter = OrderHistoryFilterModel.StatusFilter(listOf("pending")),
            priceRangeFilter = OrderHistoryFilterModel.PriceRangeFilter("5", "50"),
        ).toFilterModel()
        assertEquals(listOf("pending"), sheet.selectedStatuses)
        assertEquals("5" to "50", sheet.minPrice to sheet.maxPrice)
        // No category filter was applied, so the sheet's categories stay null rather than empty.
        assertNull(sheet.selectedCategories)
    }

    @Test
    fun aTapOnThePriceFieldsSuffixPutsTheCursorAtTheNumbersEnd() {
        // "10" shows as "10 ₾"; the text field rejects (throws on) an offset past the typed "10".
        val mapping = GelSuffixTransformation.filter(AnnotatedString("10")).offsetMapping
        // Offset 4 is the end of "10 ₾" (two digits, a space and the sign), and it maps back to 2,
        // the end of the digits.
        assertEquals(2, mapping.transformedToOriginal(4))
    }
}
