/*
 * Builds FinalisePaymentScreenViewModel by hand from real network parts pointed at a StubServer,
 * since the test runs under the plain Application. Preferences are stored in a DataStore file in a
 * temporary folder and carry a session token that the server issued. The payment request is first
 * moved to its amount step through the repository. Then the view model calculates the commission,
 * pays through the dispatcher, and the recorded navigation and the server's remaining debt are
 * checked.
 */
package ge.tnet.superapp.features.payments.presentation.finalisePayment.vm

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.core.interceptors.EnvironmentInterceptor
import app.core.interceptors.TokenInterceptor
import app.datastore2.TNetDataStoreImpl
import app.network.errors.ErrorMapper
import app.payment.repository.PaymentsRepositoryImpl
import app.payments.api.PaymentsApi
import app.settings.api.BankingCardApi
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import appinfo.AppInfo
import auth.token.TokenHolderImpl
import backend.StubServer
import dispatchers.AddressDispatchers
import galviza.repository.GalviZaRepositoryImpl
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payactions.PayScreenAction
import preferences.AppPreferencesImpl

/** The last payment step: the commission on the amount, then paying, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application joins with the start chain
class FinalisePaymentScreenViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * DataStore runs in this scope; it is cancelled in tearDown after the server is stopped.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * The server starts when the test instance is built, one per test.
     */
    private val server = StubServer().start()

    @After
    fun tearDown() {
        server.stop()
        scope.cancel()
    }

    @Test
    fun calculatesTheCommissionAndPaysTheDebt() {
        // Each run gets a fresh preferences file in the temporary folder, so no state carries
        // over.
        val store = PreferenceDataStoreFactory.create(scope = scope, produceFile = { folder.newFile("p.preferences_pb") })
        val preferences = AppPreferencesImpl(TNetDataStoreImpl(store), AppInfo("1.15.1"))
        preferences.isPhoneNumberVerified = true
        // A user is created with a phone field, and its issued token is stored before the network
        // stack is built on these preferences.
        preferences.temporalSessionToken = server.users.issueToken(server.users.create("secret", mapOf("phone" to "555000111")))
        val moshi = NetworkModule.moshi()
        val retrofit = NetworkModule.retrofit(NetworkModule.okHttpClient(listOf(EnvironmentInterceptor(preferences), TokenInterceptor(TokenHolderImpl(preferences)))), moshi)
        // Both interceptors read the preferences set above, so every request carries that
        // environment and token.
        val repository = PaymentsRepositoryImpl(NetworkModule.apiClient(retrofit, PaymentsApi::class.java), ErrorMapper(moshi))
        // The payment screen has taken the subscriber code: the request is at its amount step.
        val requestId = runBlocking {
            // also keeps the service's request id as the result while advancing it with subscriber
            // code 123456; getOrThrow fails the test on any error.
            repository.getServiceInfo("energo-power").getOrThrow().id.also { repository.getNextStep(it, "code", "code", "123456").getOrThrow() }
        }
        val dispatcher = ActionDispatcher()
        val routes = mutableListOf<String>()
        dispatcher.addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "test"
            override fun onAction(action: Action): Action? = action.also { if (it is NavigateAction) routes += it.destination }
        })
        // The SavedStateHandle supplies the screen's arguments; the amount 42.50 is what the
        // commission is taken on.
        val vm = FinalisePaymentScreenViewModel(
            SavedStateHandle(mapOf("title" to "Electricity", "serviceId" to "energo-power", "requestId" to requestId, "step" to "amount", "amount" to "42.50")),
            dispatcher, AddressDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main), repository,
            GalviZaRepositoryImpl(NetworkModule.apiClient(retrofit, BankingCardApi::class.java)),
        )
        // A single deadline serves both loops below, so the whole flow has 10 seconds.
        val deadline = System.currentTimeMillis() + 10_000
        vm.calculateCommission()
        // The looper runs until the commission has made the state valid to proceed.
        do shadowOf(Looper.getMainLooper()).idle() while (!vm.state.value.isValidToProceed && System.currentTimeMillis() < deadline)
        assertEquals("0.43", vm.state.value.commission) // 1% of 42.50
        // 42.50 plus the 0.43 commission gives 42.93.
        assertEquals("42.93", vm.state.value.fullAmount)

        // Pay goes through the same dispatcher that the view model was given.
        dispatcher.dispatch(PayScreenAction.Pay)
        do shadowOf(Looper.getMainLooper()).idle() while (routes.isEmpty() && System.currentTimeMillis() < deadline)
        // Exactly one navigation must happen, to the payment status screen with a payment id.
        assertTrue(routes.single().startsWith("PaymentStatusScreen?paymentId="))
        assertEquals(UiState.OK, vm.state.value.state)
        // After paying, subscriber 123456's debt on the server must be exactly zero.
        assertEquals(0.0, server.billPayments.debt(server.billPayments.service("energo-power")!!.second, "123456"), 0.0)
    }
}
