package settings

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.navigation.actions2.DestinationChangedAction
import app.start.Device
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import backend.StubServer
import biometric.BiometricAuthState
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import ge.tnet.superapp.SuperApplication
import ge.tnet.superapp.core.navigation.models.misc.PasscodeType
import kotlinx.coroutines.runBlocking
import passcode.PasscodeArgs
import passcode.passcodeScreenRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The passcode from the app's start: the security screen's passcode switch, four digits, the same four again
 * (the server makes this device's easy-login hash and the switch stays on).
 */
@RunWith(RobolectricTestRunner::class)
class PasscodeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>
    private val routes = mutableListOf<String>()

    private val app: AppComponent
        get() = ApplicationProvider.getApplicationContext<SuperApplication>().generatedComponent() as AppComponent

    @Before
    fun launch() {
        server = StubServer().start()
        Device.prepare()
        val user = server.users.create("secret-pass", mapOf("first_name" to "Nino", "last_name" to "Beridze", "email" to "nino@example.com", "phone_number" to "555123456"))
        app.appPreferences.get().apply {
            temporalSessionToken = server.users.issueToken(user)
            isPhoneNumberVerified = true
            setPasscode("")
            setPasscodeActivated(false)
            setFingerprintActivated(false)
        }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity {
            it.themeManager.addInterceptor(object : ActionDispatcherInterceptor {
                override val actionDispatcherInterceptorId = "PasscodeTest"
                override fun onAction(action: Action): Action? {
                    if (action is DestinationChangedAction) routes += action.route
                    return action
                }
            })
        }
        compose.waitForIdle()
        dispatch(NavigateAction("SecurityScreen"))
        passcodeSwitch().performClick()
        compose.waitForIdle()
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    private fun dispatch(action: Action) {
        scenario.onActivity { it.themeManager.dispatch(action) }
        compose.waitForIdle()
    }

    private val isOn = SemanticsMatcher.expectValue(SemanticsProperties.ToggleableState, ToggleableState.On)

    /** The security list's first switch (the fingerprint one follows it). */
    private fun passcodeSwitch() = compose.onAllNodes(isToggleable()).onFirst()

    private fun enter(digits: String) = digits.forEach {
        compose.onNodeWithText(it.toString()).performClick()
        compose.waitForIdle()
    }

    private fun setPasscode() {
        enter("1357")
        compose.onNodeWithText(string(R.string.passcode_screen_action_prompt_repeat_passcode)).assertExists()
        enter("1357")
        // Back on the security screen once the hash, the passcode and its switch are stored (polled on the
        // screen, not with the preferences' blocking reads on this thread while the store writes).
        compose.waitUntil(10_000) { compose.onAllNodes(isToggleable() and isOn).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun thePasscodeEnteredTwiceIsStoredAndItsSwitchStaysOn() {
        setPasscode()
        assertTrue(app.appPreferences.get().passcodeActivated)
        assertEquals("1357", app.appPreferences.get().passcode)
        assertTrue(runBlocking { app.userPreferences.get().getEasyHash() }.isNotEmpty())
        passcodeSwitch().assertIsOn()
    }

    @Test
    fun aDifferentRepeatShowsTheMismatchAndStoresNothing() {
        enter("1357")
        enter("2468")
        compose.onNodeWithText(string(R.string.passcode_screen_error_passcodes_do_not_match)).assertExists()
        assertEquals("", app.appPreferences.get().passcode)
    }

    private fun string(id: Int) = ApplicationProvider.getApplicationContext<SuperApplication>().getString(id)
}
