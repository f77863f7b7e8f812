/*
 * Drives the cart view model through its events against an in-process StubServer, then checks both
 * the view model's state and the cart the server holds. Each test gets a fresh server and a
 * preferences DataStore in a temporary folder. viewModel() wires a real OkHttp and Retrofit stack
 * to that server, with the device id and the stored token sent by interceptors that read the same
 * preferences the tests change. Events go through the shared ActionDispatcher, whose test
 * interceptor records every NavigateAction. send() then calls settle(), which runs the main looper
 * until the view model's current job ends, so each assertion sees a finished result.
 */
package cart

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsReporter
import app.cart.events.CartEvent
import app.core.interceptors.EnvironmentInterceptor
import app.core.interceptors.TokenInterceptor
import app.datastore2.TNetDataStoreImpl
import app.network.HeadersProvider
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import appinfo.AppInfo
import auth.token.TokenHolderImpl
import backend.StubServer
import bw.CartItemsRemote
import cart.api.CartApi
import cart.repository.CartRepositoryImpl
import carvin.analytics.CarVinAnalyticsHolder
import counter.CartItemType
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.cart.presentation.vm.CartScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.AppPreferencesImpl
import strings.StringProvider

/** The cart's jobs through its view model and repository, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application joins with the start chain
class CartScreenViewModelTest {

    /**
     * TemporaryFolder gives each test its own directory, so the DataStore file created in setUp
     * starts empty and nothing carries over between tests.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * This scope serves only the DataStore. SupervisorJob keeps one failed child from cancelling
     * the scope, and tearDown cancels it so the store's coroutines end with the test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var server: StubServer
    private lateinit var preferences: AppPreferencesImpl
    /**
     * Every NavigateAction the view model dispatches, in order. Tests read the last or the single
     * entry to see where the cart sent the user.
     */
    private val navigations = mutableListOf<NavigateAction>()
    private val dispatcher = ActionDispatcher().apply {
        addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "test"
            // Records the action and returns it unchanged, so the dispatch still reaches the view
            // model's handlers; the interceptor only observes.
            override fun onAction(action: Action): Action {
                if (action is NavigateAction) navigations += action
                return action
            }
        })
    }

    @Before
    fun setUp() {
        server = StubServer().start()
        // The file is created lazily inside this test's folder, so each test gets a new store.
        val store = PreferenceDataStoreFactory.create(scope = scope, produceFile = { folder.newFile("p.preferences_pb") })
        preferences = AppPreferencesImpl(TNetDataStoreImpl(store), AppInfo("1.15.1"))
    }

    @After
    fun tearDown() {
        server.stop()
        scope.cancel()
    }

    private fun viewModel(): CartScreenViewModel {
        val tokens = TokenHolderImpl(preferences)
        // Both interceptors read preferences, the token through TokenHolderImpl. Changing
        // preferences later in a test, as checksOutTheSelectionOnceSignedIn does, therefore
        // changes the requests of a view model that is already built.
        val client = NetworkModule.okHttpClient(listOf(EnvironmentInterceptor(preferences), TokenInterceptor(tokens)))
        val api = NetworkModule.retrofit(client, NetworkModule.moshi()).create(CartApi::class.java)
        // Analytics calls are dropped, since no test here checks tracking.
        val reporter = object : AnalyticsReporter {
            override fun trackScreen(screenName: String, properties: Map<String, String>?) = Unit
            override fun trackEvent(eventName: String, properties: Map<String, String>?) = Unit
        }
        return CartScreenViewModel(
            AddressDispatchers(), dispatcher, CartRepositoryImpl(CartItemsRemote(api, HeadersProvider { DEVICE })),
            tokens, StringProvider(ApplicationProvider.getApplicationContext()), CarVinAnalyticsHolder(reporter),
        )
    }

    /** Runs the main looper until the view model's job is over (network answers arrive on other threads). */
    private fun CartScreenViewModel.settle() {
        // A ten-second wall-clock cap, so a job that never ends fails the assertion below instead
        // of hanging the test.
        val deadline = System.currentTimeMillis() + 10_000
        // The do-while idles at least once, so work posted just before the call runs even when no
        // job is set yet.
        do shadowOf(Looper.getMainLooper()).idle() while (currentJob != null && System.currentTimeMillis() < deadline)
        assertEquals(null, currentJob)
    }

    private fun CartScreenViewModel.send(event: CartEvent) {
        actionDispatcher.dispatch(event)
        settle()
    }

    @Test
    fun viewsTheCartAndChangesAQuantity() {
        // Lines are put under the same id that HeadersProvider sends, so the new view model loads
        // exactly these two.
        server.cartCheckout.put(DEVICE, "1", 2)
        server.cartCheckout.put(DEVICE, "3", 1)
        val vm = viewModel().apply { settle() }
        val loaded = vm.stateFlow.value
        assertEquals(UiState.OK, loaded.uiState)
        assertEquals(listOf("Phone X", "Pizza"), loaded.cartItems.map { it.title })
        assertEquals(NeutralCheckBoxState.CHECKED, loaded.selectionState)
        // Both lines start selected: 2 x Phone X at 1200 plus 1 x Pizza at 20 gives 2420.00.
        assertEquals("2420.00", loaded.purchaseButtonState.totalPrice)

        vm.send(CartEvent.UpdateProductQuantity(CartItemType.INCREASE, loaded.cartItems[1]))
        assertEquals(2, vm.stateFlow.value.cartItems[1].productQuantity)
        // One more Pizza gives 2 x 1200 + 2 x 20 = 2440.00. The next line checks that the server's
        // line for "3" changed too, not only the local state.
        assertEquals("2440.00", vm.stateFlow.value.purchaseButtonState.totalPrice)
        assertEquals(2, server.cartCheckout.cart(DEVICE).lines.single { it.productId == "3" }.quantity)
    }

    @Test
    fun selectsItemsAndDeletesTheSelectionAfterConfirming() {
        listOf("1", "2", "3").forEach { server.cartCheckout.put(DEVICE, it, 1) }
        val vm = viewModel().apply { settle() }
        // Deselecting the first of three lines (Phone X) leaves a partial selection, hence NEUTRAL
        // and a count of 2.
        vm.send(CartEvent.ToggleCartItemSelection(vm.stateFlow.value.cartItems[0]))
        assertEquals(NeutralCheckBoxState.NEUTRAL, vm.stateFlow.value.selectionState)
        assertEquals(2, vm.stateFlow.value.purchaseButtonState.productCount)

        vm.send(CartEvent.DeleteSelectedCartItems)
        // Deleting first only asks: it navigates to the confirmation dialog with the selected
        // count and removes nothing until ConfirmSelectedItemsDelete.
        assertEquals("DeleteMultipleCartItemsAlertDialogScreen?productAmount=2", navigations.last().destination)
        vm.send(CartEvent.ConfirmSelectedItemsDelete)
        // Only the deselected line survives, both in the state and on the server.
        assertEquals(listOf("Phone X"), vm.stateFlow.value.cartItems.map { it.title })
        assertEquals(listOf("1"), server.cartCheckout.cart(DEVICE).lines.map { it.productId })

        // Deleting a single item goes straight to the server, with no confirmation step.
        vm.send(CartEvent.DeleteCartItem(vm.stateFlow.value.cartItems.single().cartItemId))
        assertTrue(vm.stateFlow.value.cartItems.isEmpty())
        assertTrue(server.cartCheckout.cart(DEVICE).lines.isEmpty())
    }

    @Test
    fun checksOutTheSelectionOnceSignedIn() {
        // The user's server cart (3 x "2", 1 x "3") differs from the device's (1 x "1", 2 x "3"),
        // so the payment amount shows which cart was checked out.
        val user = server.users.create("secret", mapOf("email" to "ana@example.com"))
        server.cartCheckout.put(user.uuid, "2", 3)
        server.cartCheckout.put(user.uuid, "3", 1)
        server.cartCheckout.put(DEVICE, "1", 1)
        server.cartCheckout.put(DEVICE, "3", 2)
        val vm = viewModel().apply { settle() }
        // As a guest the click yields exactly one navigation; single() fails if there are more.
        vm.send(CartEvent.PurchaseButtonClicked)
        assertEquals(true, navigations.single().requiresAuth) // a guest is sent to sign in first

        // Both values are read by the token holder and interceptors. Refresh then reloads the cart
        // as the signed-in user before the second click.
        preferences.isPhoneNumberVerified = true
        preferences.temporalSessionToken = server.users.issueToken(user)
        vm.send(CartEvent.Refresh)
        vm.send(CartEvent.PurchaseButtonClicked)
        val route = navigations.last().destination
        assertTrue(route, route.startsWith("CheckoutScreen?"))
        // The !! fails the test when the route carries no numeric paymentId.
        val paymentId = Regex("paymentId=(\\d+)").find(route)!!.groupValues[1]
        assertEquals(1820.0, server.payments[paymentId]!!.amount, 0.001) // 3 x 600 + 1 x 20
    }

    private companion object {
        /**
         * The device id sent with every cart request; the server keys a guest's cart by it.
         */
        const val DEVICE = "device-1"
    }
}
