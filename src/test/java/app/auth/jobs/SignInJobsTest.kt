/*
 * Drives MainActivity through PaymentsApp, which holds the stub server, the activity scenario and
 * the list of visited routes. Setup creates one user with a password, an e-mail and a verified
 * phone number before launching. Each test then either walks the UI from the onboarding landing or
 * jumps straight to a screen by dispatching a NavigateAction. It types into tagged inputs and
 * waits with waitForTag or waitForRoute. Results are checked both on screen, through route
 * prefixes and texts, and on the server, through stored passwords, merge fields and the codes that
 * Auth.of(server) records. The shared helpers openSignIn, signInWithAnotherPlatformAccount and
 * enterTheCodeAndANewPassword assume the app has already been launched by setup.
 */
package app.auth.jobs

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.ui.action2.NavigateAction
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import routes.webViewRoute
import backend.Auth
import passwordcreation.PasswordCreationDefaultsHolder
import passwordcreation.buildRoute
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performTextReplacement
import ge.tnet.superapp.core.data.model.FlowType
import app.successscreen.SuccessScreenArgs
import app.successscreen.buildRoute
import org.junit.After
import payments.PaymentsApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sign-in and account jobs, run from MainActivity against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit builds a new test instance for every test, so each test gets its own PaymentsApp. The
     * three getters below read through it at call time, so they see the scenario as it is after
     * launch.
     */
    private val started = PaymentsApp(compose)
    private val server get() = started.server
    private val scenario get() = started.scenario
    /**
     * Tests read last() as the current route and compare only its prefix, because routes carry
     * their arguments after the '?'.
     */
    private val routes get() = started.routes

    @Before
    fun launch() {
        // A user that can be found by either identifier: tests type the e-mail in some cases and
        // the phone number in others.
        server.users.create("secret123", mapOf(
            "email" to "ann@example.com", "phone_number" to "599000111", "phone_number_verified" to true,
            "first_name" to "Ann", "birth_date" to "1990-01-02",
        ))
        // The user must exist before the app starts.
        started.launch()
    }

    @After
    fun close() = started.close()

    /**
     * Reads texts from Robolectric's application, so the assertions match the strings the screens
     * actually render.
     */
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private fun navigate(action: NavigateAction) {
        // Routes are changed through the activity's themeManager, then the test idles so the new
        // screen is composed before it is queried.
        scenario.onActivity { it.themeManager.dispatch(action) }
        compose.waitForIdle()
    }

    private fun waitForTag(tag: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty() }

    /** The route changes once the main looper has run the navigation, which a semantics read waits for. */
    private fun waitForRoute(prefix: String) = compose.waitUntil(10_000) {
        // The fetched nodes are thrown away; the read only makes the wait sync with the UI before
        // the route is checked.
        compose.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes()
        routes.last().startsWith(prefix)
    }

    /** Start on the landing opens the sign-in route, over which the onboarding notice shows once. */
    private fun openSignIn() {
        compose.onNodeWithText(text(R.string.button_start)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.button_understood)).performClick()
        compose.waitForIdle()
    }

    @Test
    fun theOnboardingGraphOpensTheSignInLanding() {
        navigate(NavigateAction("onboarding"))
        compose.onNodeWithText(text(R.string.button_start)).assertIsDisplayed()
        compose.onNodeWithText(text(R.string.gmail_login)).assertIsDisplayed()
    }

    @Test
    fun aRouteThatNeedsAuthOpensTheSignInLandingFirst() {
        // The auth flag makes a signed-out user land on the sign-in landing instead of the cart.
        navigate(NavigateAction("Cart", auth = true))
        compose.onNodeWithText(text(R.string.facebook_login)).assertIsDisplayed()
        // The landing's route is recorded last, so the requested route has not been opened.
        assertTrue(routes.last().startsWith("OnboardingScreen?"))
    }

    @Test
    fun lookUpTheUserThenSignInWithThePassword() {
        navigate(NavigateAction("onboarding"))
        openSignIn()
        // The e-mail field also takes a phone number, as other tests do.
        compose.onNodeWithTag("input-email").performTextInput("ann@example.com")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        waitForTag("input-password")

        compose.onNodeWithTag("input-password").performTextInput("secret123")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        waitForRoute("Home")
        // Reaching Home alone is not enough; the work scheduler must also hold a session token.
        scenario.onActivity { assertTrue(it.workScheduler.getSessionToken(false) != null) }
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        navigate(NavigateAction("onboarding"))
        openSignIn()
        compose.onNodeWithTag("input-email").performTextInput("599000111")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        waitForTag("input-password")
        compose.onNodeWithTag("input-password").performTextInput("wrong-pass")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        // The wait needs more than one matching node, so a single text containing "password" does
        // not end it; the server's message has to add another match.
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("password", substring = true, ignoreCase = true)).fetchSemanticsNodes().size > 1 }
        // The failed sign-in leaves the user on the sign-in route.
        assertEquals(true, routes.last().startsWith("SignInScreen?"))
    }

    @Test
    fun theSuccessScreenOfAPasswordResetLeadsBackToSignIn() {
        // The destination is Home, yet for a password-reset success the Close button leads to
        // sign-in, as the assertions below show.
        navigate(NavigateAction(SuccessScreenArgs.buildRoute(
            username = "ann@example.com", flowType = FlowType.PASSWORD_RESET.ordinal, destination = "Home")))
        compose.onNodeWithText(text(R.string.password_recovery_success_screen_title)).assertIsDisplayed()
        compose.onNodeWithText(text(R.string.button_close)).performClick()
        compose.waitForIdle()
        assertTrue(routes.last().startsWith("SignInScreen?"))
        // The user name from the success screen's route pre-fills the sign-in e-mail.
        compose.onNodeWithTag("input-email").assertTextContains("ann@example.com")
    }

    @Test
    fun aPhoneNumberOfTwoAccountsAsksWhichOneThenSignsItIn() {
        // A second user with the same phone number but another e-mail, so the phone lookup matches
        // two accounts.
        server.users.create("bobsecret1", mapOf(
            "email" to "bob@example.com", "phone_number" to "599000111", "phone_number_verified" to true,
            "first_name" to "Bob", "birth_date" to "1991-03-04",
        ))
        navigate(NavigateAction("onboarding"))
        openSignIn()
        compose.onNodeWithTag("input-email").performTextInput("599000111")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        // Waits for the second account's e-mail in the chooser; the next line checks that the
        // first account is listed too.
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("bob@example.com")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("ann@example.com").assertIsDisplayed()

        compose.onNodeWithText("bob@example.com").performClick()
        // Confirming the chosen account leads to its password step. The password below is that
        // account's password, so a sign-in to the other account would fail.
        compose.onNodeWithText(text(R.string.button_confirm)).performClick()
        waitForTag("input-password")
        compose.onNodeWithTag("input-password").performTextInput("bobsecret1")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        waitForRoute("Home")
    }

    @Test
    fun theTermsSheetShowsItsTitleOverThePage() {
        navigate(NavigateAction("onboarding"))
        // A web view route to the stub server's terms page on its own port; the title passed here
        // is the one asserted.
        navigate(NavigateAction(webViewRoute("http://127.0.0.1:${server.port}/terms", "Terms of use")))
        compose.onNodeWithText("Terms of use").assertIsDisplayed()
        assertTrue(routes.last().startsWith("TermsAndConditionsWebViewScreen?"))
    }

    @Test
    fun aNewPasswordWithTheResetCodeShowsTheSuccessScreen() {
        // A code has to be sent first, because the route carries the last code the server recorded
        // as the reset's OTP.
        Auth.of(server).sendCode("ann@example.com")
        navigate(NavigateAction(PasswordCreationDefaultsHolder.PasswordCreationDefaults.buildRoute(
            flowType = FlowType.PASSWORD_RESET.ordinal, email = "ann@example.com",
            otpCode = Auth.of(server).lastCode("ann@example.com")!!)))
        compose.onNodeWithText(text(R.string.create_new_password_screen_title)).assertIsDisplayed()
        // The first of the two password fields takes the new password and the second its repeat.
        compose.onAllNodesWithTag("input-password")[0].performTextInput("newsecret9")
        compose.onAllNodesWithTag("input-password")[1].performTextInput("newsecret9")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        compose.waitUntil(10_000) {
            compose.onAllNodes(androidx.compose.ui.test.hasText(text(R.string.password_recovery_success_screen_title))).fetchSemanticsNodes().isNotEmpty()
        }
        // The reset has changed the password that the server stores.
        assertEquals("newsecret9", server.users.byIdentifier("ann@example.com")!!.password)
    }

    @Test
    fun passwordsThatDifferStayOnTheScreenWithAnError() {
        // Only the e-mail is given, so the remaining route arguments take their defaults.
        navigate(NavigateAction(PasswordCreationDefaultsHolder.PasswordCreationDefaults.buildRoute(email = "new@example.com")))
        compose.onAllNodesWithTag("input-password")[0].performTextInput("newsecret9")
        compose.onAllNodesWithTag("input-password")[1].performTextInput("othersecret9")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        // Only idling comes before the assertion, so the mismatch error must appear without any
        // timed wait.
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.error_password_do_not_match)).assertIsDisplayed()
        assertTrue(routes.last().startsWith("PasswordCreationScreen?"))
    }

    /** Ann's phone signs her in; her e-mail also has a myauto account, so the server asks to merge. */
    private fun signInWithAnotherPlatformAccount() {
        // Another platform's account with the same e-mail but a different phone number; signing in
        // by the first user's phone brings up the merge sheet.
        server.users.create("other123", mapOf("email" to "ann@example.com", "platform" to "myauto", "phone_number" to "599000222"))
        navigate(NavigateAction("onboarding"))
        openSignIn()
        compose.onNodeWithTag("input-email").performTextInput("599000111")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        waitForTag("input-password")
        compose.onNodeWithTag("input-password").performTextInput("secret123")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        // The merge sheet opens as a bottom-sheet route before the success screen.
        waitForRoute("TaldaRelBottomScreen?")
        // The description is formatted with the phone number used to sign in, so the sheet must
        // show that exact text.
        val desc = RuntimeEnvironment.getApplication().getString(R.string.accounts_merge_desc, "599000111")
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText(desc)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(desc).assertIsDisplayed()
    }

    private fun authSuccessShows() {
        // The success title is formatted with the signed-in user's first name.
        waitForRoute("SuccessScreen?")
        compose.onNodeWithText(RuntimeEnvironment.getApplication().getString(R.string.auth_success_screen_title, "Ann"))
            .assertIsDisplayed()
    }

    @Test
    fun mergingTheOtherPlatformsAccountShowsTheSuccessScreen() {
        signInWithAnotherPlatformAccount()
        // The union button stays disabled until a platform is selected.
        compose.onNodeWithText(text(R.string.button_union)).assertIsNotEnabled()
        // The platform's entry is found by the platform string stored on the other account.
        compose.onNodeWithText("myauto").performClick()
        compose.onNodeWithText(text(R.string.button_union)).assertIsEnabled().performClick()
        authSuccessShows()
        // Merging writes the phone user's uuid into the other platform account's merged_into
        // field.
        assertEquals(server.users.byIdentifier("599000111")!!.uuid, server.users.all().first { it["platform"] == "myauto" }["merged_into"])
    }

    @Test
    fun onlyTheSelectedPlatformsAccountIsMerged() {
        // A second platform account with the same e-mail, created before the sign-in, so the sheet
        // lists two platforms and only one of them is selected.
        server.users.create("other456", mapOf("email" to "ann@example.com", "platform" to "myhome", "phone_number" to "599000333"))
        signInWithAnotherPlatformAccount()
        compose.onNodeWithText("myauto").performClick()
        compose.onNodeWithText(text(R.string.button_union)).performClick()
        authSuccessShows()
        // The unselected account keeps no merged_into value.
        assertEquals(null, server.users.all().first { it["platform"] == "myhome" }["merged_into"])
    }

    @Test
    fun skippingTheMergeSignsInAndShowsTheSuccessScreen() {
        signInWithAnotherPlatformAccount()
        compose.onNodeWithText(text(R.string.button_skip)).performClick()
        authSuccessShows()
        assertEquals(null, server.users.all().first { it["platform"] == "myauto" }["merged_into"])
        // Skipping leaves the other account unmerged but marks the signed-in user with merge_done,
        // stored as the string "true".
        assertEquals("true", server.users.byIdentifier("599000111")!!["merge_done"])
    }

    /**
     * Every argument of the registration route is written out in the string itself instead of
     * coming from a route builder.
     */
    private fun openRegistration() = navigate(NavigateAction(
        "RegistrationScreen?email=,isPermissionsChecked=false,isConfidentialityPolicyChecked=false," +
            "destination=Home,analyticsScreenName=signup,popUpToRoute="))

    /**
     * Matches nodes whose role is Checkbox. The query runs again on every call, so indices 0 and 1
     * follow the current semantics tree.
     */
    private fun checkBoxes() = compose.onAllNodes(
        androidx.compose.ui.test.SemanticsMatcher.expectValue(
            androidx.compose.ui.semantics.SemanticsProperties.Role, androidx.compose.ui.semantics.Role.Checkbox))

    @Test
    fun registerWithAnEmailAndThePoliciesChecksItAndAsksForAPassword() {
        openRegistration()
        compose.onNodeWithTag("input-email").performTextInput("new@example.com")
        // Continue stays disabled while the two policy boxes are unchecked.
        compose.onNodeWithText(text(R.string.button_continue)).assertIsNotEnabled()
        // Both boxes are ticked through the semantics OnClick action rather than performClick.
        checkBoxes()[0].performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        checkBoxes()[1].performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        waitForRoute("PasswordCreationScreen?")
        compose.onNodeWithText(text(R.string.create_password_screen_title)).assertIsDisplayed()
    }

    @Test
    fun aTakenEmailStaysOnRegistrationWithTheServersMessage() {
        openRegistration()
        compose.onNodeWithTag("input-email").performTextInput("ann@example.com")
        checkBoxes()[0].performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        checkBoxes()[1].performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        // The server's answer is matched by the substring "exists", ignoring case; the route check
        // below shows registration did not move on.
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("exists", substring = true, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(routes.last().startsWith("RegistrationScreen?"))
    }

    @Test
    fun aPolicyLinkOpensTheTermsSheet() {
        openRegistration()
        compose.onNodeWithText(text(R.string.permissions_text)).performClick()
        compose.waitForIdle()
        assertTrue(routes.last().startsWith("TermsAndConditionsWebViewScreen?"))
    }

    /**
     * Opens the code sheet for a password reset of the setup user.
     */
    private fun openResetCode() = navigate(NavigateAction(app.navigation.args.OtpScreenRoutes.buildOtpRoute(
        flowType = FlowType.PASSWORD_RESET.ordinal, userIdentifier = "ann@example.com")))

    /** On the reset's code sheet: the sent code, then "newsecret9" twice, up to the success screen. */
    private fun enterTheCodeAndANewPassword() {
        // Reads the server's most recent code at the time of the call, so callers wait until one
        // has been sent.
        compose.onNodeWithTag("input-code").performTextInput(Auth.of(server).lastCode("ann@example.com")!!)
        compose.onNodeWithText(text(R.string.button_confirm)).performClick()
        waitForRoute("PasswordCreationScreen?")
        compose.onAllNodesWithTag("input-password")[0].performTextInput("newsecret9")
        compose.onAllNodesWithTag("input-password")[1].performTextInput("newsecret9")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        waitForRoute("SuccessScreen?")
    }

    @Test
    fun theCodeSheetSendsACodeAndTheRightCodeLeadsToANewPassword() {
        openResetCode()
        // Opening the sheet sends the code, and the wait lasts until the server has recorded it.
        compose.waitUntil(10_000) { Auth.of(server).lastCode("ann@example.com") != null }
        enterTheCodeAndANewPassword()
        assertEquals("newsecret9", server.users.byIdentifier("ann@example.com")!!.password)
    }

    @Test
    fun aWrongCodeShowsTheServersMessageOnTheSheet() {
        openResetCode()
        compose.waitUntil(10_000) { Auth.of(server).lastCode("ann@example.com") != null }
        // The countdown shows once the app has taken the send's answer, which would otherwise clear a later error.
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Error otpsendtimeout", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // Picks a code that cannot be right: if the sent code is 1111 it enters 2222, otherwise
        // 1111.
        val wrong = if (Auth.of(server).lastCode("ann@example.com") == "1111") "2222" else "1111"
        compose.onNodeWithTag("input-code").performTextInput(wrong)
        compose.onNodeWithText(text(R.string.button_confirm)).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("incorrect", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // A wrong code keeps the user on the code sheet.
        assertTrue(routes.last().startsWith("OTPScreen?"))
    }

    @Test
    fun resendingAfterTheTimeoutSendsANewCode() {
        openResetCode()
        compose.waitUntil(10_000) { Auth.of(server).lastCode("ann@example.com") != null }
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Error otpsendtimeout", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // Kept so the resend can be detected as a new code.
        val first = Auth.of(server).lastCode("ann@example.com")
        val auth = Auth.of(server)
        val start = System.currentTimeMillis()
        // The server's clock is moved 61 000 ms past the moment taken above, without any real
        // waiting.
        auth.clock = { start + 61_000 }
        // A minute later: the server's resend wait and the lockout the app stored are both over.
        val application = RuntimeEnvironment.getApplication() as ge.tnet.superapp.SuperApplication
        // A second OTPPreferencesImpl over the app's own data store, used to overwrite the lockout
        // that the app stored for this identifier.
        val store = otp.preferences.OTPPreferencesImpl((application.generatedComponent() as app.di.AppComponent).dataStore.get(), network.NetworkModule.moshi())
        // Sets the lockout to one millisecond before start. runBlocking makes the write finish
        // before the resend is dispatched.
        kotlinx.coroutines.runBlocking { store.setOTPTimeout("ann@example.com", start - 1) }
        // The resend is dispatched directly as an action with the password-reset flow type, not
        // through a button.
        scenario.onActivity { it.themeManager.dispatch(app.auth.flow.AuthAction.ResendActivationCodeAction("", FlowType.PASSWORD_RESET, null)) }
        // Waits until the server's latest code differs from the first one.
        compose.waitUntil(10_000) { auth.lastCode("ann@example.com") != first }
        assertTrue(auth.lastCode("ann@example.com") != null)
    }

    @Test
    fun forgotPasswordFromSignInResetsItAndTheNewOneSignsIn() {
        navigate(NavigateAction("onboarding"))
        openSignIn()
        compose.onNodeWithTag("input-email").performTextInput("ann@example.com")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        // The password-reset button appears on the password step, after the lookup.
        waitForTag("button-password-reset")
        compose.onNodeWithTag("button-password-reset").performClick()
        waitForRoute("PasswordResetScreen?")
        // The e-mail typed at sign-in carries over to the reset screen.
        compose.onNodeWithTag("input-email").assertTextContains("ann@example.com")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        waitForRoute("OTPScreen?")
        compose.waitUntil(10_000) { Auth.of(server).lastCode("ann@example.com") != null }

        // The code, a new password, the success screen's Close, then sign-in again: the old password is refused.
        enterTheCodeAndANewPassword()
        compose.onNodeWithText(text(R.string.button_close)).performClick()
        waitForRoute("SignInScreen?")
        compose.onNodeWithTag("input-email").assertTextContains("ann@example.com")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        waitForTag("input-password")
        compose.onNodeWithTag("input-password").performTextInput("secret123")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        compose.waitUntil(10_000) {
            // Waits for the password field to carry the Error semantics key, which shows the old
            // password was refused.
            compose.onAllNodes(hasTestTag("input-password") and androidx.compose.ui.test.SemanticsMatcher.keyIsDefined(
                androidx.compose.ui.semantics.SemanticsProperties.Error)).fetchSemanticsNodes().isNotEmpty()
        }
        // The wrong password is replaced rather than added to.
        compose.onNodeWithTag("input-password").performTextReplacement("newsecret9")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        waitForRoute("Home")
        scenario.onActivity { assertTrue(it.workScheduler.getSessionToken(false) != null) }
    }
    /**
     * Password creation in registration opens profile completion, whose phone number gets a code on the code sheet;
     * the right code registers the account and shows the success screen, which leads on to Home.
     */
    @Test
    fun registrationGoesFromThePasswordToTheProfileToThePhoneCode() {
        // The registration flow type makes password creation go on to profile completion instead
        // of the success screen.
        navigate(NavigateAction(PasswordCreationDefaultsHolder.PasswordCreationDefaults.buildRoute(
            flowType = FlowType.REGISTRATION.ordinal, email = "bob@example.com")))
        compose.onAllNodesWithTag("input-password")[0].performTextInput("newsecret9")
        compose.onAllNodesWithTag("input-password")[1].performTextInput("newsecret9")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        waitForRoute("ProfileRegistrationScreen?")
        compose.onNodeWithText(text(R.string.profile_registration_screen_title)).assertIsDisplayed()
        // Continue stays disabled until the profile fields are filled in.
        compose.onNodeWithText(text(R.string.button_continue)).assertIsNotEnabled()
        compose.onNodeWithText(text(ge.tnet.superapp.core.data.model.Gender.male.labelStringResId)).performClick()
        compose.onNodeWithTag("input-number").performTextReplacement("555123456")
        // The first text field other than the number field is filled with the first name used in
        // the success title.
        compose.onAllNodes(hasSetTextAction() and !hasTestTag("input-number"))[0].performTextInput("Bob")
        compose.onNodeWithText(text(R.string.birth_date)).performClick()
        compose.waitForIdle()
        // The birth date opens a platform DatePickerDialog, found through Robolectric's record of
        // the latest dialog.
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // The month argument of updateDate is zero-based, so 0 is the first month.
        picker.updateDate(1990, 0, 2)
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.button_continue)).assertIsEnabled().performClick()
        // The view model shows its loading state for half a second before it opens the code sheet.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        waitForRoute("OTPScreen?")
        // The code is sent to the phone number entered in the profile.
        compose.waitUntil(10_000) { Auth.of(server).lastCode("555123456") != null }

        compose.onNodeWithTag("input-code").performTextInput(Auth.of(server).lastCode("555123456")!!)
        compose.onNodeWithText(text(R.string.button_confirm)).performClick()
        waitForRoute("SuccessScreen?")
        compose.onNodeWithText(RuntimeEnvironment.getApplication().getString(R.string.registration_success_screen_title, "Bob"))
            .assertIsDisplayed()
        // The account exists on the server only after the right code is entered.
        assertTrue(server.users.byIdentifier("bob@example.com") != null)
        // Enter on the registration success screen leads to Home.
        compose.onNodeWithText(text(R.string.button_enter)).performClick()
        waitForRoute("Home")
    }
}
