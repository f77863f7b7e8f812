/*
 * Changes the password through the settings screens against the stub server. launch creates and
 * signs in a user, opens the security screen and taps the update-password row. Each test fills the
 * form's three fields and accepts. The outcome is checked on the server's user record, which the
 * first test sees updated and the second sees unchanged.
 */
package settings

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payments.PaymentsApp

/** Change the password from the app's start: settings, password and security, its row, the form, accept, the success screen. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private lateinit var user: backend.Users.User

    @Before
    fun launch() {
        // The password given here is what the form's current-password field must match.
        user = app.server.users.create("secret-pass", mapOf("first_name" to "Nino", "last_name" to "Beridze", "email" to "nino@example.com", "phone_number" to "555123456"))
        app.signIn(user)
        app.launch()
        app.navigate("SecurityScreen")
        // The first clickable node beside the update-password text opens the form.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(app.text(R.string.security_settings_update_password)))).onFirst().performClick()
        compose.waitForIdle()
    }

    @After
    fun close() = app.close()

    private fun fill(current: String, new: String, repeat: String) {
        // Fields are filled by position, so the first three editable nodes must be current, new
        // and repeat, in that order.
        listOf(current, new, repeat).forEachIndexed { i, text -> compose.onAllNodes(hasSetTextAction())[i].performTextInput(text) }
        compose.onNodeWithText(app.text(R.string.button_accept)).performClick()
        compose.waitForIdle()
    }

    @Test
    fun theRightCurrentPasswordChangesItOnTheServer() {
        fill("secret-pass", "new-secret-1", "new-secret-1")
        // Waits on the password stored on the server, not on the screen.
        compose.waitUntil(5_000) { user.password == "new-secret-1" }
        // The success screen takes the form's place; its button goes back to the security screen.
        val success = app.text(R.string.password_change_success_screen_title)
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(success)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.text(R.string.button_understood)).performClick()
        val row = app.text(R.string.security_settings_update_password)
        // Back on the security screen once its row shows again and the success title has gone.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(row)).fetchSemanticsNodes().isNotEmpty() && compose.onAllNodes(hasText(success)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aWrongCurrentPasswordShowsTheServersMessageOnItsField() {
        fill("not-my-pass", "new-secret-1", "new-secret-1")
        // A substring match finds the server's message even when the field shows it inside longer
        // text.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("The current password is incorrect.", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // A rejected attempt leaves the stored password as it was.
        assertEquals("secret-pass", user.password)
    }
}
