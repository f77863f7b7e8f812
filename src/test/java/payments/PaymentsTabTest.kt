/*
 * Checks the Payments tab on a launched app against the stub server. It covers the dashboard's
 * groups, the categories and the debts of the user's templates, the route each tap records, and
 * where a guest is sent. launch seeds the server through PaymentsApp before it starts the
 * activity. tapPayments then clicks a node by its place among the Tab-role nodes. Assertions read
 * both the UI text and the route list that the PaymentsApp interceptor fills.
 */
package payments

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import backend.BillPayments
import backend.PaymentFlow
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Payments tab opens the payments dashboard from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PaymentsTabTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val routes get() = app.routes

    /**
     * Only a signed-in run gets the "Home bills" group g1 and the setUp seeding, with the new
     * user's uuid as the owner. A guest run skips both, so setUp is never called.
     */
    private fun launch(signedIn: Boolean, setUp: (owner: String) -> Unit = {}) {
        if (signedIn) {
            val user = app.signIn()
            // g1 starts with an empty template list. The templates test ties its templates to g1
            // only through their own group id.
            server.paymentFlow.groups["g1"] = PaymentFlow.Group("g1", user.uuid, "Home bills", null, emptyList())
            setUp(user.uuid)
        }
        app.launch()
    }

    @After
    fun close() = app.close()

    private fun tapPayments() {
        // Index 4 picks the fifth node with the Tab role in the tree's order. That is the position
        // these tests treat as Payments.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[4].performClick()
        compose.waitForIdle()
    }

    @Test
    fun theTabOpensTheDashboardWithTheUsersGroups() {
        launch(signedIn = true)
        tapPayments()

        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Home bills")).fetchSemanticsNodes().isNotEmpty() }
        // routes.last() is read after the wait, so it is the latest destination recorded by the
        // interceptor.
        assertEquals("Payments", routes.last())
        // Under the groups, the categories (a tap opens the category's billers: MerchantsTest, FinalisePaymentTest).
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Mobile operators")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun allOpensTheListOfGroupsAndTemplates() {
        launch(signedIn = true)
        tapPayments()

        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Home bills")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(app.text(R.string.payments_dashboard_screen_all_text_button))).performClick()
        // The route comes from the interceptor, so this wait polls the route list rather than the
        // UI.
        compose.waitUntil(5_000) { routes.last() == "MelsaRixScreen" }
    }

    @Test
    fun theDashboardShowsWhatTheUsersTemplatesOwe() {
        launch(signedIn = true) { owner ->
            for ((id, serviceId, code) in listOf(Triple("t1", "energo-power", "123456"), Triple("t2", "aqua-water", "654321"))) {
                // The !! fails the test at once if the stub knows no service under this id.
                val (company, service) = server.billPayments.service(serviceId)!!
                server.billPayments.templates[id] = BillPayments.Template(id, owner, "Flat $id", "g1", company, service, code)
            }
        }
        tapPayments()

        // 42.50 for the power subscriber and 12.00 for the water one.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("54.50 GEL")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aGuestIsSentToSignInWhenTheServerRefusesTheGroups() {
        // signedIn = false skips app.signIn, so no session token is stored before the tab asks for
        // the groups.
        launch(signedIn = false)
        tapPayments()

        // The server's 401 answers on its own thread; the sign-in route follows it.
        compose.waitUntil(5_000) { routes.size == 3 }
        assertEquals(listOf("Home", "Payments", "OnboardingScreen?destination={destination},popUpToRoute={popUpToRoute}"), routes)
    }
}
