/*
 * Signs a user in through the passcode screen, relying on state that setup builds through the real
 * UI. Setup starts the stub server, creates a user, and seeds app preferences with a token issued
 * by that server and the passcode and fingerprint flags turned off. It then launches MainActivity,
 * turns on the security switch and enters the same passcode twice. Finally it closes the activity,
 * clears the internal repository and launches again. Each test then opens the passcode route in
 * AUTH mode and checks the session token and the stored values. The server has to exist before the
 * preferences are seeded, because the token comes from it.
 */
package app.auth.jobs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.start.Device
import app.ui.action2.Action
import app.ui.action2.NavigateAction
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import ge.tnet.superapp.SuperApplication
import ge.tnet.superapp.core.navigation.models.misc.PasscodeType
import kotlinx.coroutines.runBlocking
import passcode.PasscodeArgs
import passcode.passcodeScreenRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Log-in with the biometric hash: a signed-in user sets a passcode (the server makes this device's
 * hash), the session is gone at the next start, and the passcode screen's AUTH mode (its route's
 * default) signs in again with the stored hash.
 */
@RunWith(RobolectricTestRunner::class)
class HashLoginTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Assigned in setup and stopped in close(), so every test starts with a new stub server.
     */
    private lateinit var server: StubServer
    /**
     * Reassigned by each launch(); close() closes only the latest activity, which is why setup
     * closes the first one itself.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    /**
     * A getter rather than a stored value, so each read fetches the component from the application
     * that Robolectric built for the current test.
     */
    private val app: AppComponent
        get() = ApplicationProvider.getApplicationContext<SuperApplication>().generatedComponent() as AppComponent

    @Before
    fun setPasscodeThenEndTheSession() {
        server = StubServer().start()
        Device.prepare()
        val user = server.users.create("secret-pass", mapOf("first_name" to "Nino", "last_name" to "Beridze", "email" to "nino@example.com", "phone_number" to "555123456", "phone_number_verified" to "true"))
        app.appPreferences.get().apply {
            // The app starts signed in with this token, which the security screen needs before a
            // passcode can be set.
            temporalSessionToken = server.users.issueToken(user)
            isPhoneNumberVerified = true
            setPasscode("")
            setPasscodeActivated(false)
            setFingerprintActivated(false)
        }
        launch()
        dispatch(NavigateAction("SecurityScreen"))
        // Clicks the first toggleable node on the security screen, taking it to be the passcode
        // switch.
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        compose.waitForIdle()
        // The first entry sets the passcode and the second confirms it; the digits match, so the
        // confirmation succeeds.
        enter("1357")
        enter("1357")
        // Back on the security screen, its switch on, once the hash and the passcode are stored.
        compose.waitUntil(10_000) { compose.onAllNodes(isToggleable() and isOn).fetchSemanticsNodes().isNotEmpty() }
        // The first activity is closed before the repository is cleared, so the relaunch reads the
        // cleared state rather than a live session.
        scenario.close()
        // The next start has no session, only the passcode and this device's hash.
        app.getInternalRepository.get().clear()
        launch()
    }

    /**
     * Combined with isToggleable() in setup to wait until a switch reports On.
     */
    private val isOn = SemanticsMatcher.expectValue(SemanticsProperties.ToggleableState, ToggleableState.On)

    /**
     * Waits for idle after launching so callers can query nodes straight away.
     */
    private fun launch() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    private fun dispatch(action: Action) {
        // Navigation goes through the activity's themeManager, which is reached inside onActivity.
        scenario.onActivity { it.themeManager.dispatch(action) }
        compose.waitForIdle()
    }

    /**
     * Clicks one keypad node per character, found by its digit text, and idles after each press so
     * the screen takes the digit before the next one.
     */
    private fun enter(digits: String) = digits.forEach {
        compose.onNodeWithText(it.toString()).performClick()
        compose.waitForIdle()
    }

    @Test
    fun theRightPasscodeSignsInWithTheDevicesHash() {
        // Setup cleared the session, so none may exist before the passcode is entered.
        assertNull(app.getInternalRepository.get().getSessionToken(true))
        dispatch(NavigateAction(passcodeScreenRoute(PasscodeArgs.defaults, PasscodeType.AUTH)))
        enter("1357")
        compose.waitUntil(10_000) { app.getInternalRepository.get().getSessionToken(true) != null }
        // The passcode screen gives way to Home.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(string(R.string.passcode_screen_action_prompt_enter_passcode)).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText(string(R.string.purchase_and_payment_history)).assertExists()
        // The device's hash is still stored after the hash log-in.
        assertNotNull(runBlocking { app.userPreferences.get().getEasyHash() })
    }

    private fun string(id: Int) = ApplicationProvider.getApplicationContext<SuperApplication>().getString(id)

    @Test
    fun aWrongPasscodeStaysSignedOut() {
        dispatch(NavigateAction(passcodeScreenRoute(PasscodeArgs.defaults, PasscodeType.AUTH)))
        // These digits differ from the ones set in setup.
        enter("2468")
        compose.onNodeWithText(string(R.string.passcode_screen_invalid_passcode)).assertExists()
        assertNull(app.getInternalRepository.get().getSessionToken(true))
        // A failed entry leaves the stored passcode as setup left it.
        assertEquals("1357", app.appPreferences.get().passcode)
    }
}
