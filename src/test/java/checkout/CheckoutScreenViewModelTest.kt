/*
 * Drives the checkout review view model against a stub server, using a real network stack, real
 * repositories and a real consent manager. setUp starts the server and builds Retrofit with an
 * EnvironmentInterceptor that reads preferences from a DataStore file in a temporary folder.
 * viewModel wires the view model to that Retrofit with no-op analytics. awaitState pumps the
 * Robolectric main looper until a predicate on the state holds. The first test creates a checkout
 * through the cart repository and then reviews it. The second uses a payment id for which it
 * expects a load error, then retries. tearDown stops the server and cancels the DataStore scope.
 */
package checkout

import analytics.AnalyticsReporter
import analytics2.AnalyticsHolder
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.checkout.CheckoutScreenState
import app.checkout.ErrorStateDestination
import app.checkout.repository.CheckoutRepositoryImpl
import app.consent.api.ConsentApi
import app.core.interceptors.EnvironmentInterceptor
import app.datastore2.TNetDataStoreImpl
import app.error.ErrorMapper
import app.network.HeadersProvider
import app.payment.checkout.PaymentCheckoutClient
import app.ui.action2.ActionDispatcher
import appinfo.AppInfo
import backend.StubServer
import bw.CartItemsRemote
import cart.api.CartApi
import cart.repository.CartRepositoryImpl
import checkout.event.CheckoutInputEvent
import checkout2.CheckoutApi
import consent.manager.ConsentManager
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.cart.api.models.InitializeCartCheckoutResponse
import ge.tnet.superapp.features.checkout.presentation.vm.CheckoutScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import retrofit2.Retrofit

/** The order review's view model against the replacement server: a cart's checked-out selection, and a failed load. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutScreenViewModelTest {

    /**
     * The folder is fresh for each test and deleted after it, so no preferences carry over from
     * one test to the next.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * This scope runs the DataStore's work. SupervisorJob keeps one failed child from cancelling
     * the others. tearDown cancels the scope so nothing outlives the test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var server: StubServer
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        // A new server is started for every test and stopped in tearDown.
        server = StubServer().start()
        // PreferenceDataStoreFactory expects a file name ending in preferences_pb, and the file
        // lives under the rule's folder.
        val store = PreferenceDataStoreFactory.create(scope = scope, produceFile = { folder.newFile("p.preferences_pb") })
        val preferences = AppPreferencesImpl(TNetDataStoreImpl(store), AppInfo("1.15.1"))
        // The cart repository and the view model's clients both use this one Retrofit instance, so
        // every request passes the same interceptor and reaches the same server.
        retrofit = NetworkModule.retrofit(NetworkModule.okHttpClient(listOf(EnvironmentInterceptor(preferences))), NetworkModule.moshi())
    }

    @After
    fun tearDown() {
        server.stop()
        scope.cancel()
    }

    /** Runs the main looper (the view model's scope) until the state matches, for at most 10 s. */
    private fun CheckoutScreenViewModel.awaitState(test: (CheckoutScreenState) -> Boolean): CheckoutScreenState {
        // The loop ends as soon as the predicate holds or the 10 s deadline passes. In the second
        // case the assertion below fails and prints the last state it saw.
        val deadline = System.currentTimeMillis() + 10_000
        // Each idle() runs the tasks queued on the main looper. Results posted back from the IO
        // threads show up only on a later pass, so the loop keeps going. The do-while form gives
        // at least one pass even when the state already matches.
        do shadowOf(Looper.getMainLooper()).idle() while (!test(uiState.value) && System.currentTimeMillis() < deadline)
        return uiState.value.also { assertTrue("state not reached: $it", test(it)) }
    }

    /**
     * Each view model gets its own saved state: the given payment id, the CART processing type and
     * a title.
     */
    private fun viewModel(paymentId: String): CheckoutScreenViewModel {
        val dispatcher = ActionDispatcher()
        // All three slots are Dispatchers.IO, so none of this background work waits on the main
        // looper that awaitState pumps.
        val threads = AddressDispatchers(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO)
        // A reporter that does nothing, so analytics calls have no effect in the test.
        val tracker = object : AnalyticsReporter {
            override fun trackScreen(screenName: String, properties: Map<String, String>?) = Unit
            override fun trackEvent(eventName: String, properties: Map<String, String>?) = Unit
        }
        // The same ActionDispatcher and thread set go to both the view model and the
        // ConsentManager.
        return CheckoutScreenViewModel(
            SavedStateHandle(mapOf("paymentId" to paymentId, "cardProcessingType" to CardProcessingType.CART, "title" to "Order")),
            ApplicationProvider.getApplicationContext(), dispatcher, threads,
            CheckoutRepositoryImpl(PaymentCheckoutClient(retrofit.create(CheckoutApi::class.java)), ErrorMapper(NetworkModule.moshi())),
            ConsentManager(retrofit.create(ConsentApi::class.java), dispatcher, threads), AnalyticsHolder(tracker),
        )
    }

    @Test
    fun reviewsTheCheckedOutSelection(): Unit = runBlocking {
        // The cart talks to the same stub server as the view model and sends "device-1" as its
        // device header.
        val cart = CartRepositoryImpl(CartItemsRemote(retrofit.create(CartApi::class.java), HeadersProvider { "device-1" }))
        // getOrThrow makes a failed cart update fail the test right here rather than in a later
        // assertion.
        cart.updateCartItem(3, "3").getOrThrow() // 3 x 20
        // single() fails unless the cart holds exactly one item. That item's id is the whole
        // selection sent to initializeCheckout.
        val started = cart.initializeCheckout(arrayListOf(cart.getCart().getOrThrow().items.single().id)).getOrThrow()
        // The cast and !! fail the test if the response is of another kind or has no payment id.
        val vm = viewModel((started as InitializeCartCheckoutResponse).paymentId!!)

        // The view model shows placeholder data first. The test waits until the loaded data has
        // replaced it.
        val state = vm.awaitState { !it.isMockedDataDisplayed }
        assertEquals(UiState.OK, state.uiState)
        // 3 items at 20 each give 60.00 GEL.
        assertEquals("60.00 GEL", state.fullAmount)
        assertEquals(1, state.products.size)
        assertEquals("3", state.products.single().itemCount)
        assertFalse(state.canPay) // the delivery and receiver are still missing
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoadsAgain(): Unit = runBlocking {
        // The test expects loading payment id "0" to fail.
        val vm = viewModel("0")
        val failed = vm.awaitState { it.uiState is UiState.Error }
        assertEquals(ErrorStateDestination.CHECKOUT_DATA, failed.errorStateDestination)
        // Retry must switch to Refreshing at once: the next line reads the state without idling
        // the looper.
        vm.onAction(CheckoutInputEvent.Retry)
        assertEquals(UiState.Refreshing, vm.uiState.value.uiState)
        // The reload is expected to end in an error again.
        vm.awaitState { it.uiState is UiState.Error }
    }
}
