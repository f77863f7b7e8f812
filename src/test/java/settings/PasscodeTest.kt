package settings

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ge.tnet.superapp.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payments.PaymentsApp

/**
 * The passcode from the app's start: the security screen's passcode switch, four digits, the same four again
 * (the server makes this device's easy-login hash and the switch stays on); after a different repeat the
 * mismatch clears and the right repeat stores it; the switch turns it off.
 */
@RunWith(RobolectricTestRunner::class)
class PasscodeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)

    @Before
    fun launch() {
        val user = app.server.users.create("secret-pass", mapOf("first_name" to "Nino", "last_name" to "Beridze", "email" to "nino@example.com", "phone_number" to "555123456"))
        app.component.appPreferences.get().apply {
            temporalSessionToken = app.server.users.issueToken(user)
            isPhoneNumberVerified = true
            setPasscode("")
            setPasscodeActivated(false)
            setFingerprintActivated(false)
        }
        app.launch()
        app.navigate("SecurityScreen")
        passcodeSwitch().performClick()
        compose.waitForIdle()
    }

    @After
    fun close() = app.close()

    private val isOn = SemanticsMatcher.expectValue(SemanticsProperties.ToggleableState, ToggleableState.On)

    /** The security list's first switch (the fingerprint one follows it). */
    private fun passcodeSwitch() = compose.onAllNodes(isToggleable()).onFirst()

    private fun enter(digits: String) = digits.forEach {
        compose.onNodeWithText(it.toString()).performClick()
        compose.waitForIdle()
    }

    private fun setPasscode() {
        enter("1357")
        compose.onNodeWithText(app.text(R.string.passcode_screen_action_prompt_repeat_passcode)).assertExists()
        enter("1357")
        // Back on the security screen once the hash, the passcode and its switch are stored (polled on the
        // screen, not with the preferences' blocking reads on this thread while the store writes).
        compose.waitUntil(10_000) { compose.onAllNodes(isToggleable() and isOn).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun thePasscodeEnteredTwiceIsStoredAndItsSwitchStaysOn() {
        setPasscode()
        assertTrue(app.component.appPreferences.get().passcodeActivated)
        assertEquals("1357", app.component.appPreferences.get().passcode)
        assertTrue(runBlocking { app.component.userPreferences.get().getEasyHash() }.isNotEmpty())
        passcodeSwitch().assertIsOn()
    }

    @Test
    fun aDifferentRepeatShowsTheMismatchThenTheRightRepeatStoresItAndTheSwitchTurnsItOff() {
        enter("1357")
        enter("2468")
        val mismatch = app.text(R.string.passcode_screen_error_passcodes_do_not_match)
        compose.onNodeWithText(mismatch).assertExists()
        assertEquals("", app.component.appPreferences.get().passcode)
        // The mismatch clears by itself and the repeat is asked for again.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(mismatch).fetchSemanticsNodes().isEmpty() }
        enter("1357")
        compose.waitUntil(10_000) { compose.onAllNodes(isToggleable() and isOn).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("1357", app.component.appPreferences.get().passcode)
        passcodeSwitch().performClick()
        compose.waitForIdle()
        passcodeSwitch().assertIsOff()
        assertFalse(app.component.appPreferences.get().passcodeActivated)
    }
}
