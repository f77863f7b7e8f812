/*
 * Runs the sign-in view model against an AuthBackend in a temporary folder: email look-up then
 * password, server errors shown on the fields, a malformed identifier, and sign-in with provider
 * tokens. Each view model is wired to one ActionDispatcher whose interceptor copies every action
 * into an unbounded channel. Tests wait either on the view model's state flow or on that channel,
 * with ten-second timeouts.
 */
package app.auth.signin

import accountselection.AccountSelectionDependencies
import accountselection.AccountSelectionHandler
import accountselection.AuthFlowHandler
import accountselection.FindUserHandler
import accountselection.MeHandler
import accountselection.SocialAuthActionDispatcher
import analytics.AnalyticsReporter
import analytics2.AnalyticsHolder
import androidx.lifecycle.SavedStateHandle
import app.auth.AuthBackend
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.ActionNavigateBackTo
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.navigation.models.auth.SocialAuthError
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.signIn.vm.SignInScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import ge.tnet.superapp.core.navigation.models.auth.AuthType
import app.ui.action2.NavigateAction
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import signinaction.SignInAction
import signinaction.SignInAction.InputType.EMAIL
import signinaction.SignInAction.InputType.PASSWORD

/** The sign-in screen's view model against the replacement server: look-up, password step, errors. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignInViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Lazy because TemporaryFolder.root is only usable once the rule has created the folder, after
     * construction.
     */
    private val backend by lazy { AuthBackend(folder.root) }
    private val sent = Channel<Action>(Channel.UNLIMITED)
    private val dispatcher = ActionDispatcher().apply {
        addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "test"
            override fun onAction(action: Action): Action { sent.trySend(action); return action }
        })
    }

    /**
     * The defaults are no social error and "Home" as the destination. Entries in args are added
     * after them, so a same-named key overrides a default and new keys such as authType are added.
     */
    private fun viewModel(vararg args: Pair<String, Any>): SignInScreenViewModel {
        val api = backend.api
        // A new set of dispatchers for each view model, all on the IO pool, so its work runs off
        // the test thread.
        val threads = AddressDispatchers(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO)
        val tracker = object : AnalyticsReporter {
            override fun trackScreen(screenName: String, properties: Map<String, String>?) = Unit
            override fun trackEvent(eventName: String, properties: Map<String, String>?) = Unit
        }
        return SignInScreenViewModel(
            SavedStateHandle(mapOf("socialAuthError" to SocialAuthError.NONE, "destination" to "Home") + args),
            dispatcher,
            AccountSelectionDependencies(
                SocialAuthActionDispatcher(dispatcher),
                AccountSelectionHandler(dispatcher, api, threads, backend.tokens),
                MeHandler(dispatcher, api, threads),
                FindUserHandler(dispatcher, api, threads),
            ),
            AuthFlowHandler(dispatcher, api, threads, backend.tokens),
            AnalyticsHolder(tracker),
        )
    }

    @After
    fun stop() = backend.close()

    private fun SignInScreenViewModel.type(field: SignInAction.InputType, text: String) =
        onAction(SignInAction.InputChange(field, text))

    @Test
    fun passwordSignInLooksTheUserUpAndReturnsToTheDestination() = runBlocking {
        val vm = viewModel()
        // Registering after building the view model is fine, because the look-up only happens on
        // Submit.
        backend.registerAnn()
        vm.type(EMAIL, "ann@example.com")
        vm.onAction(SignInAction.Submit)
        // The first Submit only looks the user up; a known account is shown by the password field
        // appearing.
        withTimeout(10_000) { vm.state.first { it.passwordState != null } }

        vm.type(PASSWORD, "secret123")
        assertTrue(vm.state.value.canProceed)
        vm.onAction(SignInAction.Submit)
        // Skips every earlier action in the channel until the navigate-back that ends sign-in.
        val back = withTimeout(10_000) { var a = sent.receive(); while (a !is ActionNavigateBackTo) a = sent.receive(); a }
        assertEquals("Home", back.route)
        // Sign-in must also leave a session token stored with the backend's token store.
        assertTrue(backend.tokens.getSessionToken(false) != null)
    }

    @Test
    fun wrongPasswordAndUnknownUserShowTheServersMessage() = runBlocking {
        val vm = viewModel()
        backend.registerAnn()
        vm.type(EMAIL, "ann@example.com")
        vm.onAction(SignInAction.Submit)
        withTimeout(10_000) { vm.state.first { it.passwordState != null } }
        vm.type(PASSWORD, "wrong-pass")
        vm.onAction(SignInAction.Submit)
        // A wrong password is shown as an error on the password field only, while the screen's
        // overall state stays OK.
        val wrong = withTimeout(10_000) { vm.state.first { it.passwordState?.errorMessage != null } }
        assertTrue(wrong.passwordState!!.errorMessage!!.contains("password"))
        assertEquals(UiState.OK, wrong.uiState)

        // Reuses the same view model, so typing a new email and submitting starts a fresh look-up.
        vm.type(EMAIL, "nobody@example.com")
        vm.onAction(SignInAction.Submit)
        val unknown = withTimeout(10_000) { vm.state.first { it.uiState is UiState.Error } }
        assertTrue(unknown.userIdentifierState.errorMessage != null)
    }

    @Test
    fun aMalformedIdentifierIsRefusedWithoutAsking() {
        val vm = viewModel()
        // "12345" is neither a valid email nor accepted as an identifier, so Submit is blocked.
        vm.type(EMAIL, "12345")
        assertEquals(false, vm.state.value.canProceed)
        vm.onAction(SignInAction.Submit)
        // Read without waiting, so the refusal is decided on the calling thread with no backend
        // call.
        assertTrue(vm.state.value.uiState is UiState.Error)
    }

    /** The stood-in provider's token: an unsigned JWT with the account's claims. */
    private fun token(claims: String) = listOf("""{"alg":"none"}""", claims).joinToString(".", postfix = ".") {
        Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray())
    }

    private suspend fun next(): Action = withTimeout(10_000) { sent.receive() }

    @Test
    fun googleAndFacebookTokensSignInOrAskForTheMissingProfile() = runBlocking {
        backend.registerAnn()
        // Building a view model with authType and userId starts the provider sign-in on its own,
        // with no action sent. Ann exists, so it ends in a navigate-back to Home.
        viewModel("authType" to AuthType.GOOGLE.ordinal, "userId" to token("""{"email":"ann@example.com","name":"Ann"}"""))
        var a = next(); while (a !is ActionNavigateBackTo) a = next()
        assertEquals("Home", a.route)

        viewModel("authType" to AuthType.FACEBOOK.ordinal, "userId" to token("""{"email":"new@example.com","name":"Neo"}"""))
        // Both view models share the channel; the first loop already consumed everything up to its
        // navigate-back, so this one sees only later actions.
        a = next(); while (a !is NavigateAction) a = next()
        // An unknown email sends the user to profile registration, with the phone empty and the
        // name taken from the token.
        assertTrue(a.destination.startsWith("ProfileRegistrationScreen?phoneNumber=,username=Neo"))
    }

    @Test
    fun aProviderTokenWithoutEmailIsReportedAsMissingEmail() = runBlocking {
        val vm = viewModel("authType" to AuthType.GOOGLE.ordinal, "userId" to token("""{"name":"Ann"}"""))
        val failed = withTimeout(10_000) { vm.state.first { it.uiState is UiState.Error } }
        // A token with no email claim fails sign-in, and the state names the reason as a missing
        // email.
        assertEquals(SocialAuthError.MISSING_EMAIL, failed.socialAuthError)
    }
}
