package settings

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.start.Device
import app.ui.action2.NavigateAction
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import ge.tnet.superapp.SuperApplication
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType
import ui.switchcheck.SwitchCheckedEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Set a passcode from the app's start: the security screen's passcode switch turned on, four digits, the same four again. */
@RunWith(RobolectricTestRunner::class)
class PasscodeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>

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
        }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
        scenario.onActivity { it.themeManager.dispatch(NavigateAction("SecurityScreen")) }
        compose.waitForIdle()
        // What the passcode switch's row sends when it is turned on.
        scenario.onActivity { it.themeManager.dispatch(SwitchCheckedEvent.SwitchChecked(checked = true, easyAccessSecurityType = EasyAccessSecurityType.PASSCODE)) }
        compose.waitForIdle()
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    private fun enter(digits: String) = digits.forEach {
        compose.onNodeWithText(it.toString()).performClick()
        compose.waitForIdle()
    }

    @Test
    fun thePasscodeEnteredTwiceIsStored() {
        enter("1357")
        compose.onNodeWithText(string(R.string.passcode_screen_action_prompt_repeat_passcode)).assertExists()
        enter("1357")
        compose.waitUntil(5_000) { app.appPreferences.get().passcode == "1357" }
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
