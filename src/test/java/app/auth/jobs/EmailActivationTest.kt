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
import androidx.test.core.app.ActivityScenario
import app.di.AppComponent
import app.navigation.actions2.DestinationChangedAction
import app.start.Device
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import backend.Auth
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import ge.tnet.superapp.SuperApplication
import okhttp3.OkHttpClient
import org.junit.After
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

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>
    private val routes = mutableListOf<String>()

    private val app: AppComponent
        get() = RuntimeEnvironment.getApplication().let { it as SuperApplication }.generatedComponent() as AppComponent

    @Before
    fun launch() {
        server = StubServer().start()
        server.users.create("secret123", mapOf(
            "email" to "ann@example.com", "email_verified" to "false", "phone_number" to "599000111",
            "phone_number_verified" to true, "first_name" to "Ann", "birth_date" to "1990-01-02",
        ))
        Device.prepare()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity {
            it.themeManager.addInterceptor(object : ActionDispatcherInterceptor {
                override val actionDispatcherInterceptorId = "EmailActivationTest"
                override fun onAction(action: Action): Action? {
                    if (action is DestinationChangedAction) routes += action.route
                    return action
                }
            })
        }
        compose.waitForIdle()
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private fun waitForRoute(prefix: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(isRoot()).fetchSemanticsNodes()
        routes.last().startsWith(prefix)
    }

    private fun waitForNetwork() {
        compose.waitUntil(10_000) { (app.retrofit.get().callFactory() as OkHttpClient).dispatcher.runningCallsCount() == 0 }
        compose.waitForIdle()
    }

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
        typeWhenShown("input-password", "secret123", shown = "\u2022".repeat(9))
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        waitForRoute("ActivateEmailDialogScreen?")
        compose.onNodeWithText(text(R.string.email_activation_error_dialog_title)).assertExists()
    }

    /** The code sheet got the e-mail's code: typed and confirmed, the account ends verified on the success screen. */
    private fun confirmTheCodeSentTo(email: String) {
        waitForRoute("OTPScreen?")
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
        compose.onNodeWithText(text(R.string.change_email_button_text)).performClick()
        waitForRoute("UpdateEmailScreen?")
        typeWhenShown("input-new-email", "ann.new@example.com")
        // The sheet's Continue comes after the sign-in screen's beneath it.
        compose.onAllNodesWithText(text(R.string.button_continue)).onLast().performClick()
        confirmTheCodeSentTo("ann.new@example.com")
        val user = server.users.byIdentifier("ann.new@example.com")!!
        assertEquals("true", user["email_verified"])
    }
}
