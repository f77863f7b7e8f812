package payment

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.InjectableApplication
import app.start.Device
import backend.StubServer
import ge.tnet.superapp.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Rule

/** The app from its start for a signed-in user: a stub server, the device, a user whose session token the app holds, then MainActivity. */
abstract class SignedInApp {

    @get:Rule
    val compose = createEmptyComposeRule()

    lateinit var server: StubServer
    lateinit var scenario: ActivityScenario<MainActivity>
    lateinit var user: String

    @Before
    fun launchSignedIn() {
        server = StubServer().start()
        Device.prepare()
        val app = ApplicationProvider.getApplicationContext<InjectableApplication>().generatedComponent() as AppComponent
        val account = server.users.create("secret", mapOf("phone" to "555000111"))
        user = account.uuid
        // The user has answered the checkout's consent document (the order review asks it once: checkout/CheckoutConsentTest).
        server.perms.consentAnswers += backend.PermsRoutes.ConsentAnswer(user, server.perms.consentDocuments.getValue("UserCheckOut").version, 1, null)
        app.appPreferences.get().isPhoneNumberVerified = true
        app.appPreferences.get().temporalSessionToken = server.users.issueToken(account)
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    fun text(id: Int, vararg args: Any) =
        ApplicationProvider.getApplicationContext<android.content.Context>().getString(id, *args)

    fun showsText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
}
