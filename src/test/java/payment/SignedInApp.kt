package payment

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Before
import org.junit.Rule
import payments.PaymentsApp

/** The app from its start for a signed-in user: a stub server, the device, a user whose session token the app holds, then MainActivity. */
abstract class SignedInApp {

    @get:Rule
    val compose = createEmptyComposeRule()

    protected val started = PaymentsApp(compose)
    val server get() = started.server
    val scenario get() = started.scenario
    lateinit var user: String

    @Before
    fun launchSignedIn() {
        user = started.signIn().uuid
        // The user has answered the checkout's consent document (the order review asks it once: checkout/CheckoutConsentTest).
        server.perms.consentAnswers += backend.PermsRoutes.ConsentAnswer(user, server.perms.consentDocuments.getValue("UserCheckOut").version, 1, null)
        started.launch()
    }

    @After
    fun close() = started.close()

    fun text(id: Int, vararg args: Any) = started.text(id, *args)

    fun showsText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
}
