/*
 * Drives the registration, password-reset, email-update and profile-registration view models
 * against an AuthBackend kept in a temporary folder, checking their form rules and the routes they
 * navigate to. All of them share one ActionDispatcher whose interceptor copies each dispatched
 * action into an unbounded channel and passes it on unchanged. route() drains that channel while
 * idling Robolectric's main looper, so work the view models post there gets to run. The backend is
 * built lazily and closed after each test, and state is either read at once or awaited for up to
 * ten seconds.
 */
package app.auth.signin

import analytics.AnalyticsReporter
import analytics2.AnalyticsHolder
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.auth.AuthAction
import app.auth.AuthBackend
import app.ui.action2.Action
import app.ui.action2.ActionConfidentialityPolicyChecked
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.ActionPermissionsChecked
import app.ui.action2.NavigateAction
import car.vin.action.EmailInputAction
import creationactions.PasswordType
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.password.creation.vm.PasswordCreationScreenViewModel
import ge.tnet.superapp.features.auth.presentation.password.reset.vm.PasswordResetScreenViewModel
import ge.tnet.superapp.features.auth.presentation.registration.vm.RegistrationScreenViewModel
import ge.tnet.superapp.features.auth.presentation.updateEmail.vm.UpdateEmailViewModel
import ge.tnet.superapp.features.auth.presentation.profileRegistration.vm.ProfileRegistrationViewModel
import accountselection.MergeUserProfileHandler
import app.auth.flow.AuthAction as FlowAuthAction
import datepicker.DatePickerAction
import ge.tnet.superapp.core.data.model.Gender
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import signup.action.SignupAction
import java.time.Duration
import flow.FlowAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.action.ScreenAction
import validation.PasswordValidationError

/** Registration, password reset and password creation view models against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthFormsViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Lazy because TemporaryFolder.root throws until the rule has created the folder, and the rule
     * only runs after the test instance and its initialisers exist.
     */
    private val backend by lazy { AuthBackend(folder.root) }
    /**
     * The interceptor reads sent, which is declared below; that is fine because onAction only runs
     * once something is dispatched, after construction has finished.
     */
    private val dispatcher = ActionDispatcher().apply {
        addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "test"
            override fun onAction(action: Action): Action { sent.trySend(action); return action }
        })
    }
    /**
     * Unlimited capacity means trySend in the interceptor never fails for lack of room; actions
     * pile up until route() consumes them.
     */
    private val sent = Channel<Action>(Channel.UNLIMITED)
    /**
     * Every slot is the IO pool, so the view models' background work runs off the test thread and
     * is waited for through the channel or the state flows.
     */
    private val threads = AddressDispatchers(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO)
    /**
     * A reporter that drops every screen and event, so analytics calls have no effect on these
     * tests.
     */
    private val analytics = AnalyticsHolder(object : AnalyticsReporter {
        override fun trackScreen(screenName: String, properties: Map<String, String>?) = Unit
        override fun trackEvent(eventName: String, properties: Map<String, String>?) = Unit
    })

    @After
    fun stop() = backend.close()

    /** The next route opened, running what the view models post to the main thread meanwhile. */
    private fun route(prefix: String): String = runBlocking {
        // A TimeoutCancellationException after ten seconds fails the test when no matching route
        // arrives.
        withTimeout(10_000) {
            var route: String? = null
            while (route == null) {
                shadowOf(Looper.getMainLooper()).idle()
                // One action is taken per pass, and anything else is consumed and lost. For
                // route("OTPScreen?"), a NavigateAction to "Home" or a non-navigation action is
                // dropped and the loop keeps going.
                route = (sent.tryReceive().getOrNull() as? NavigateAction)?.destination?.takeIf { it.startsWith(prefix) }
                // Yields so other coroutines can progress between polls of the looper and channel.
                yield()
            }
            route
        }
    }

    /**
     * StateFlow hands first() its current value straight away, so a state that already passes the
     * test returns without waiting.
     */
    private fun <T> MutableStateFlow<T>.await(test: (T) -> Boolean): T = runBlocking { withTimeout(10_000) { first(test) } }

    @Test
    fun registrationNeedsBothPoliciesAndAFreeEmailThenAsksForAPassword() {
        backend.registerAnn()
        val vm = RegistrationScreenViewModel(SavedStateHandle(), dispatcher, backend.api, threads, analytics)
        vm.onAction(EmailInputAction.ActionEmailInput("bob@example.com"))
        vm.onAction(ActionPermissionsChecked(true))
        // With only one of the two checkboxes ticked the form stays blocked.
        assertFalse(vm.state.value.canProceed)
        vm.onAction(ActionConfidentialityPolicyChecked(true))
        assertTrue(vm.state.value.canProceed)

        vm.onAction(EmailInputAction.CheckEmailAction)
        // The email travels URL-encoded in the route, so "@" appears as %40.
        assertTrue(route("PasswordCreationScreen?").contains("email=bob%40example.com"))

        vm.onAction(EmailInputAction.ActionEmailInput("ann@example.com"))
        vm.onAction(EmailInputAction.CheckEmailAction)
        // Checking the already registered address ends in an Error state, and the email field
        // stays editable so the user can change it.
        assertTrue(vm.state.await { it.state is UiState.Error }.emailInputEnabled)
    }

    @Test
    fun passwordResetSendsACodeThenTheNewPasswordSignsIn() {
        backend.registerAnn()
        // The reset screen takes its address from the saved-state key "userIdentifier", and a
        // valid one lets it proceed without any typing.
        val reset = PasswordResetScreenViewModel(SavedStateHandle(mapOf("userIdentifier" to "ann@example.com")), dispatcher, threads, backend.api)
        assertTrue(reset.uiState.value.canProceed)
        reset.onAction(ScreenAction.ProceedFlow)
        // The flow type is carried in the route as the enum's ordinal, not its name.
        assertTrue(route("OTPScreen?").startsWith("OTPScreen?flowType=${FlowType.PASSWORD_RESET.ordinal},userIdentifier=ann%40example.com"))

        // These arguments stand for the ones the OTP step would pass on; the code is the one the
        // backend issued for the reset requested above.
        val args = mapOf("flowType" to FlowType.PASSWORD_RESET.ordinal, "email" to "ann@example.com", "otpCode" to backend.code("ann@example.com"), "destination" to "Home")
        val create = PasswordCreationScreenViewModel(SavedStateHandle(args), dispatcher, backend.api, threads, analytics)
        create.onAction(AuthAction.PasswordsInput("short", PasswordType.PASSWORD))
        create.onAction(AuthAction.PasswordsInput("short", PasswordType.CONFIRM_PASSWORD))
        create.onAction(AuthAction.CheckPasswordsMatch)
        // Read with no wait, so the mismatch or strength check has already settled the state by
        // the time CheckPasswordsMatch returns.
        assertTrue((create.uiState.value.state as UiState.Error).throwable is PasswordValidationError)

        create.onAction(AuthAction.PasswordsInput("newsecret1", PasswordType.PASSWORD))
        create.onAction(AuthAction.PasswordsInput("newsecret1", PasswordType.CONFIRM_PASSWORD))
        create.onAction(AuthAction.CheckPasswordsMatch)
        assertTrue(route("SuccessScreen?").contains("flowType=${FlowType.PASSWORD_RESET.ordinal}"))
        runBlocking {
            // Signs in through the API directly to prove the new password was stored against Ann's
            // single account.
            val account = backend.api.findUser("ann@example.com").getOrThrow().accounts.single()
            assertTrue(backend.api.selectAccount(account.user_id, "newsecret1", account.hash).isSuccess)
        }
    }

    @Test
    fun aMalformedResetAddressCannotBeSubmitted() {
        // An identifier that is not a valid email is not prefilled, so the field starts empty.
        val reset = PasswordResetScreenViewModel(SavedStateHandle(mapOf("userIdentifier" to "not-an-email")), dispatcher, threads, backend.api)
        assertEquals("", reset.uiState.value.userIdentifierState.text)
        reset.onAction(ScreenAction.ActionTextInputChanged("x@example"))
        // "x@example" is still rejected by the screen's address rule.
        assertFalse(reset.uiState.value.canProceed)
    }

    @Test
    fun aNewEmailIsCheckedThenItsCodeScreenOpens() {
        // The saved state carries the current address and a merge token; both must reappear in the
        // OTP route.
        val vm = UpdateEmailViewModel(SavedStateHandle(mapOf("userIdentifier" to "ann@example.com", "mergeToken" to "m-1")), dispatcher, backend.api, analytics)
        vm.onAction(FlowAction.ChangeEmail("ann@"))
        assertFalse(vm.state.value.canProceed)
        vm.onAction(FlowAction.ChangeEmail("ann2@example.com"))
        assertTrue(vm.state.value.canProceed)
        vm.onAction(FlowAction.ProceedFlow)
        val otp = route("OTPScreen?")
        // userIdentifier stays the old address, while the address being switched to goes in
        // newEmail.
        assertTrue(otp.startsWith("OTPScreen?flowType=${FlowType.MAIL_ACTIVATION.ordinal},userIdentifier=ann%40example.com"))
        assertTrue(otp.contains("mergeToken=m-1") && otp.contains("newEmail=ann2%40example.com"))
    }

    @Test
    fun profileCompletionAfterPasswordCreationRegistersTheAccount() {
        // Arguments as the password creation step would hand them on for a new registration.
        val args = mapOf("flowType" to FlowType.REGISTRATION.ordinal, "email" to "bob@example.com", "password" to "secret123", "passwordRepeat" to "secret123", "destination" to "Home")
        val vm = ProfileRegistrationViewModel(SavedStateHandle(args), dispatcher, backend.api, threads,
            MergeUserProfileHandler(dispatcher, backend.api, threads), backend.tokens, analytics)
        vm.onAction(SignupAction.ActionUsernameInput("Bob"))
        vm.onAction(SignupAction.SelectGender(Gender.male))
        vm.onAction(SignupAction.ActionPhoneNumberInput("555123456"))
        // Name, gender and phone are set but the birth date is not, so the form is still
        // incomplete.
        assertFalse(vm.state.value.canProceed)
        vm.onAction(DatePickerAction(java.util.Date(631152000000)))
        assertTrue(vm.state.value.canProceed)

        vm.onAction(SignupAction.ProceedFlow)
        // Advances the main looper's clock by a second, so messages posted with a delay up to then
        // are run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(route("OTPScreen?").startsWith("OTPScreen?flowType=${FlowType.REGISTRATION.ordinal},userIdentifier=555123456"))
        // The test asks for the code itself so backend.code has one issued for this phone number.
        runBlocking { backend.api.requestEmailCode("555123456").getOrThrow() }
        // Stands for the OTP screen reporting the correct code back to the view model, which then
        // finishes registration.
        vm.onAction(FlowAuthAction.OTPCodeAccepted(backend.code("555123456"), FlowType.REGISTRATION, false, AuthorizationActionEnumAPIModel.me, null, null))
        assertTrue(route("SuccessScreen?").startsWith("SuccessScreen?username=Bob,flowType=${FlowType.REGISTRATION.ordinal}"))
        // The account is now findable by its email, proving registration reached the backend.
        runBlocking { assertTrue(backend.api.findUser("bob@example.com").getOrThrow().accounts.isNotEmpty()) }
    }

}
