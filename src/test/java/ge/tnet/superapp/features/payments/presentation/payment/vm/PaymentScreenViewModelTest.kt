/*
 * Drives PaymentScreenViewModel through a service's steps against StubServer, with the same
 * network and preference wiring as the other view model tests. The view model's results resume on
 * the main looper, so the tests cannot suspend on a flow. Instead, await idles Robolectric's main
 * looper in a loop until a predicate on uiStateFlow holds or ten seconds pass. Events reach the
 * view model through the dispatcher field, the same ActionDispatcher passed to its constructor.
 */
package ge.tnet.superapp.features.payments.presentation.payment.vm

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.core.interceptors.EnvironmentInterceptor
import app.core.interceptors.TokenInterceptor
import app.datastore2.TNetDataStoreImpl
import app.network.errors.ErrorMapper
import app.payment.repository.PaymentsRepositoryImpl
import app.payment.services.ServiceEvent
import app.payments.api.PaymentsApi
import app.payments.state.PaymentScreenState
import app.ui.action2.ActionDispatcher
import appinfo.AppInfo
import auth.token.TokenHolderImpl
import backend.StubServer
import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payments.models.merchants.type.StepFieldType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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
import paymentvalidation.PaymentServiceValidationHelper
import preferences.AppPreferencesImpl
import serviceinfo.ServiceInfoUpdater

/** The payment screen's view model: a service's fields step by step, and the debt it finds, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application joins with the start chain
class PaymentScreenViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var server: StubServer
    private lateinit var repository: PaymentsRepositoryImpl
    /**
     * A single dispatcher per test instance is shared with the view model, and the tests send
     * ServiceEvents through it.
     */
    private val dispatcher = ActionDispatcher()

    @Before
    fun setUp() {
        server = StubServer().start()
        val store = PreferenceDataStoreFactory.create(scope = scope, produceFile = { folder.newFile("p.preferences_pb") })
        val preferences = AppPreferencesImpl(TNetDataStoreImpl(store), AppInfo("1.15.1"))
        val moshi = NetworkModule.moshi()
        val client = NetworkModule.okHttpClient(listOf(EnvironmentInterceptor(preferences), TokenInterceptor(TokenHolderImpl(preferences))))
        repository = PaymentsRepositoryImpl(NetworkModule.apiClient(NetworkModule.retrofit(client, moshi), PaymentsApi::class.java), ErrorMapper(moshi))
    }

    @After
    fun tearDown() {
        server.stop()
        scope.cancel()
    }

    /**
     * The handle carries the service id, its item type and a display title. Each test passes
     * "energo-power".
     */
    private fun viewModel(serviceId: String) = PaymentScreenViewModel(
        SavedStateHandle(mapOf("id" to serviceId, "itemType" to PaymentsItemType.SERVICE, "title" to "Electricity")),
        dispatcher, repository, ServiceInfoUpdater(PaymentServiceValidationHelper()), PaymentServiceValidationHelper(),
    )

    /** The requests answer on IO threads and resume on the main looper: run it until [done]. */
    private fun PaymentScreenViewModel.await(done: (PaymentScreenState) -> Boolean): PaymentScreenState {
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass runs every queued main-looper task and then checks the predicate. On timeout
        // it returns the last state instead of throwing, so the caller's next assertion reports
        // the failure.
        do shadowOf(Looper.getMainLooper()).idle() while (!done(uiStateFlow.value) && System.currentTimeMillis() < deadline)
        return uiStateFlow.value
    }

    @Test
    fun fillsTheSubscriberCodeAndGetsTheDebtAsTheAmount() {
        val vm = viewModel("energo-power")
        // The service opens with exactly one step, an INPUT field. single fails the test if there
        // are more.
        val first = vm.await { it.steps != null }.steps!!.single()
        assertEquals(StepFieldType.INPUT, first.field.type)

        dispatcher.dispatch(ServiceEvent.UpdateCurrentStep(value = "123456", step = first))
        // Read without idling the looper, so updating the current step must set validToProceed
        // synchronously during dispatch.
        assertTrue(vm.uiStateFlow.value.validToProceed)
        dispatcher.dispatch(ServiceEvent.GetNextStep)
        // The second step can appear before its value is filled, so the wait also requires a
        // non-empty value on the last step.
        val money = vm.await { it.steps?.size == 2 && it.steps.last().value.isNotEmpty() }.steps!!.last()
        assertEquals(StepFieldType.PUT_MONEY, money.field.type)
        // The PUT_MONEY step's value is prefilled from what the server answers for the subscriber
        // code.
        assertEquals("42.50", money.value) // the subscriber's debt
    }

    @Test
    fun aCodeTheServerRejectsLandsOnItsStep() {
        val vm = viewModel("energo-power")
        vm.await { it.steps != null }
        // Asks for the next step while the first field is still empty, so the server rejects the
        // request.
        dispatcher.dispatch(ServiceEvent.GetNextStep) // nothing entered yet
        // The rejection must return the screen to OK rather than an error, keep a single step and
        // mark that step invalid with the server's message.
        val state = vm.await { it.state == UiState.OK && it.steps?.single()?.isValid == false }
        assertEquals("The subscriber code is invalid.", state.steps!!.single().infoMessage)
        assertFalse(state.validToProceed)
    }
}
