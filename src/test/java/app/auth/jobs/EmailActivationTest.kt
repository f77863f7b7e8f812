/*
 * Starts the whole app through PaymentsApp with one server user whose e-mail is unverified. It
 * then walks the sign-in UI, finding nodes by test tag or by string resource, and follows
 * navigation through the routes that PaymentsApp records. Every step is asynchronous, so the
 * helpers wait for the route, the field, the text or the network before acting. Both tests end by
 * reading the user's record on the server, not the screen.
 */
package app.auth.jobs

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.ui.action2.NavigateAction
import backend.Auth
import ge.tnet.superapp.R
import okhttp3.OkHttpClient
import org.junit.After
import payments.PaymentsApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * E-mail activation: a sign-in whose e-mail is unverified opens the activation dialog; activating
 * sends that e-mail a code, changing sends a new e-mail one, and the right code verifies it.
 */
@RunWith(RobolectricTestRunner::class)
class EmailActivationTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val started = PaymentsApp(compose)
    private val server get() = started.server
    private val scenario get() = started.scenario
    private val routes get() = started.routes

    private val app get() = started.component

    @Before
    fun launch() {
        // The user must exist before launch. email_verified is stored as the string "false", and
        // the tests later compare it with the string "true".
        server.users.create("secret123", mapOf(
            "email" to "ann@example.com", "email_verified" to "false", "phone_number" to "599000111",
            "phone_number_verified" to true, "first_name" to "Ann", "birth_date" to "1990-01-02",
        ))
        started.launch()
    }

    @After
    fun close() = started.close()

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Polls until the last recorded route starts with prefix. Route strings carry their arguments
     * after the question mark, so only the start is compared.
     */
    private fun waitForRoute(prefix: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(isRoot()).fetchSemanticsNodes()
        routes.last().startsWith(prefix)
    }

    private fun waitForNetwork() {
        // Waits until the OkHttp dispatcher behind the app's Retrofit has no running calls, then
        // until Compose is idle, so input goes to a screen whose requests have finished.
        compose.waitUntil(10_000) { (app.retrofit.get().callFactory() as OkHttpClient).dispatcher.runningCallsCount() == 0 }
        compose.waitForIdle()
    }

    /**
     * The field must appear, the network must settle, and after typing the field must show shown.
     * That is the typed value, except for masked fields.
     */
    private fun typeWhenShown(tag: String, value: String, shown: String = value) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty() }
        waitForNetwork()
        compose.onNodeWithTag(tag).performTextInput(value)
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag(tag) and hasText(shown, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Signs in with the password from the landing; the server answers email_validation. */
    private fun signInToTheActivationDialog() {
        scenario.onActivity { it.themeManager.dispatch(NavigateAction("onboarding")) }
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.button_start)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.button_understood)).performClick()
        compose.waitForIdle()
        typeWhenShown("input-email", "ann@example.com")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        // The password field masks its nine characters as nine bullets, so the wait looks for
        // those.
        typeWhenShown("input-password", "secret123", shown = "\u2022".repeat(9))
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        // The server answers this sign-in with email_validation, which routes to the activation
        // dialog.
        waitForRoute("ActivateEmailDialogScreen?")
        compose.onNodeWithText(text(R.string.email_activation_error_dialog_title)).assertExists()
    }

    /** The code sheet got the e-mail's code: typed and confirmed, the account ends verified on the success screen. */
    private fun confirmTheCodeSentTo(email: String) {
        waitForRoute("OTPScreen?")
        // The code is read from the server's record of what it sent. The wait covers the time
        // until the request for it has been served.
        compose.waitUntil(10_000) { Auth.of(server).lastCode(email) != null }
        typeWhenShown("input-code", Auth.of(server).lastCode(email)!!)
        compose.onNodeWithText(text(R.string.button_confirm)).performClick()
        waitForRoute("SuccessScreen?")
    }

    @Test
    fun activatingSendsTheEmailACodeThatVerifiesIt() {
        signInToTheActivationDialog()
        compose.onNodeWithText(text(R.string.button_activation)).performClick()
        confirmTheCodeSentTo("ann@example.com")
        assertEquals("true", server.users.byIdentifier("ann@example.com")!!["email_verified"])
    }

    @Test
    fun changingTheEmailVerifiesTheNewOne() {
        signInToTheActivationDialog()
        // Changing the address opens the update screen in place of sending the old address a code.
        compose.onNodeWithText(text(R.string.change_email_button_text)).performClick()
        waitForRoute("UpdateEmailScreen?")
        typeWhenShown("input-new-email", "ann.new@example.com")
        // The sheet's Continue comes after the sign-in screen's beneath it.
        compose.onAllNodesWithText(text(R.string.button_continue)).onLast().performClick()
        confirmTheCodeSentTo("ann.new@example.com")
        // Finding the user by the new address shows that the address was replaced. The verified
        // flag is then checked on that record.
        val user = server.users.byIdentifier("ann.new@example.com")!!
        assertEquals("true", user["email_verified"])
    }
}
