package payments

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backend.BillPayments
import backend.PaymentFlow
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The list of all groups and templates, from the home dashboard's Groups tile: its rows, opening a group, select all and Continue. */
@RunWith(RobolectricTestRunner::class)
class GroupsAndTemplatesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)

    @After
    fun close() = app.close()

    private fun waitFor(text: String) =
        compose.waitUntil(8_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun template(id: String, owner: String, title: String, serviceId: String, code: String, groupId: String?) {
        val (company, service) = app.server.billPayments.service(serviceId)!!
        app.server.billPayments.templates[id] = BillPayments.Template(id, owner, title, groupId, company, service, code)
    }

    /** A group of two templates owing 42.50 and 12.00, and a template outside any group owing 18.30; the list opened from home. */
    private fun openList() {
        val user = app.signIn()
        template("t1", user.uuid, "Flat power", "energo-power", "123456", "g100")
        template("t2", user.uuid, "Flat water", "aqua-water", "654321", "g100")
        template("t3", user.uuid, "Office TV", "citynet-tv", "777777", null)
        app.server.paymentFlow.groups["g100"] = PaymentFlow.Group("g100", user.uuid, "Home bills", null, listOf("t1", "t2"))
        app.launch()
        waitFor("Groups")
        compose.onNodeWithText("Groups").performClick()
        waitFor("Home bills")
        waitFor("Office TV")
        assertEquals("MelsaRixScreen", app.routes.last())
    }

    @Test
    fun theHomeTileListsGroupsAndTemplatesAndAGroupOpensItsDetails() {
        openList()
        // The group's amount is what its templates owe; the template outside it shows its subscriber code.
        waitFor("-54.50")
        waitFor("777777")

        compose.onNodeWithText("Home bills").performClick()
        waitFor("Flat power")
        assertTrue(app.routes.last().startsWith("GroupDetailsScreen"))
    }

    @Test
    fun selectAllEnablesContinueWhichPaysEveryTemplateInOnePayment() {
        openList()
        val continueButton = compose.onNodeWithText(app.text(R.string.button_continue))
        continueButton.assertIsNotEnabled()

        // The select-all box is the list's first checkbox: it checks the group (with its templates) and the template.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox))[0].performClick()
        compose.waitForIdle()
        continueButton.assertIsEnabled()
        continueButton.performClick()

        // One payment of the three debts, whose checkout opens; each subscriber's debt is paid off.
        waitFor("Flat power 123456")
        assertEquals(0.0, app.server.billPayments.debts["energo-power/123456"]!!, 0.001)
        assertEquals(0.0, app.server.billPayments.debts["aqua-water/654321"]!!, 0.001)
        assertEquals(0.0, app.server.billPayments.debts["citynet-tv/777777"]!!, 0.001)
    }
}
