/*
 * Drives the group details screen under Robolectric through PaymentsApp, which owns both the app
 * and a fake server. Each test signs in, seeds templates and group "g100" into app.server,
 * launches, opens the group from the Payments tab, acts on the screen, then checks both the screen
 * and the server's state.
 */
package payments

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasImeAction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.test.isToggleable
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

/** A payment group from the Payments tab: its templates with their debts, paying a selection, renaming and deleting it from its options. */
@RunWith(RobolectricTestRunner::class)
class GroupDetailsTest {

    /**
     * The rule starts no activity, so the screen only appears after app.launch.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit builds a new test instance for each test, so every test gets a fresh PaymentsApp and
     * server.
     */
    private val app = PaymentsApp(compose)

    /**
     * Shuts the app down after each test.
     */
    @After
    fun close() = app.close()

    /**
     * Polls for up to 8 seconds until some node shows exactly this text. Otherwise waitUntil
     * throws and the test fails.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(8_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Takes the company and service from the server's catalogue by service id, so the template is
     * billed like a real one. The !! fails the test on an unknown id. Every template made here
     * belongs to "g100".
     */
    private fun template(id: String, owner: String, title: String, serviceId: String, code: String) {
        val (company, service) = app.server.billPayments.service(serviceId)!!
        app.server.billPayments.templates[id] = BillPayments.Template(id, owner, title, "g100", company, service, code)
    }

    @Test
    fun aGroupShowsItsDebtsAndPaysTheSelectedTemplate() {
        val user = app.signIn()
        template("t1", user.uuid, "Flat power", "energo-power", "123456")
        template("t2", user.uuid, "Flat water", "aqua-water", "654321")
        // The group lists t1 and t2 in that order, with no cover.
        app.server.paymentFlow.groups["g100"] = PaymentFlow.Group("g100", user.uuid, "Home bills", null, listOf("t1", "t2"))
        app.launch()
        app.navigate("Payments")
        waitFor("Home bills")
        compose.onNodeWithText("Home bills").performClick()

        // The group's templates with what each subscriber owes.
        waitFor("Flat power")
        // The server owes 42.50 on energo-power/123456 and 12.00 on aqua-water/654321, as the
        // asserts at the end confirm.
        waitFor("42.50 GEL")
        waitFor("12.00 GEL")
        // app.routes records navigation; the last entry is the current screen.
        assertTrue(app.routes.last().startsWith("GroupDetailsScreen"))

        // Selecting a template takes its whole debt; Pay starts one payment of it, whose checkout shows the template.
        compose.onAllNodes(isToggleable())[1].performClick()
        // Lets the selection recompose before the Pay label is searched for.
        compose.waitForIdle()
        // The label comes from the resource with "42.50", so it proves the whole debt was taken as
        // the amount.
        waitFor(app.text(R.string.button_pay_with_amount, "42.50"))
        compose.onNodeWithText(app.text(R.string.button_pay_with_amount, "42.50")).performClick()
        // The checkout shows the template's title followed by its subscriber code.
        waitFor("Flat power 123456")
        // Only the selected subscriber is paid off. The 0.001 tolerance allows for comparing
        // doubles.
        assertEquals(0.0, app.server.billPayments.debts["energo-power/123456"]!!, 0.001)
        // The unselected water bill keeps its 12.00.
        assertEquals(12.0, app.server.billPayments.debts["aqua-water/654321"]!!, 0.001)
    }

    @Test
    fun aGroupIsRenamedFromItsOptionsAndKeepsItsTemplates() {
        val user = app.signIn()
        template("t1", user.uuid, "Flat power", "energo-power", "123456")
        app.server.paymentFlow.groups["g100"] = PaymentFlow.Group("g100", user.uuid, "Home bills", "cover-home", listOf("t1"))
        app.launch()
        app.navigate("Payments")
        waitFor("Home bills")
        compose.onNodeWithText("Home bills").performClick()
        waitFor("Flat power")

        // Manage opens the group's options; Edit group opens the edit sheet with the group's name and cover.
        compose.onNodeWithText(app.text(R.string.button_manage)).performClick()
        waitFor(app.text(R.string.group_details_screen_edit_group))
        compose.onNodeWithText(app.text(R.string.group_details_screen_edit_group)).performClick()
        waitFor(app.text(R.string.create_group_screen_edit_group))
        // The name field is the text field whose IME action is Next.
        val name = compose.onNode(hasSetTextAction() and hasImeAction(ImeAction.Next))
        // Clickable nodes below this edge belong to the sheet's cover row, not to the group's
        // list.
        val below = name.fetchSemanticsNode().boundsInRoot.bottom
        // The four cover tiles (the upload tile and the server's covers) of the sheet's row, not the group's list beneath.
        val inRow = hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
        // Exactly four tiles must show before editing, so the sheet has finished loading its
        // covers.
        compose.waitUntil(8_000) {
            compose.onAllNodes(hasClickAction() and inRow).fetchSemanticsNodes().count { it.boundsInRoot.top >= below } == 4
        }
        // Clearing first makes the field hold "Flat" instead of "Home bills" with "Flat" appended.
        name.performTextClearance()
        name.performTextInput("Flat")
        compose.onNodeWithText(app.text(R.string.button_save)).performClick()

        // Back on the group, under its new name, with its template.
        compose.waitUntil(8_000) { compose.onAllNodes(hasImeAction(ImeAction.Next)).fetchSemanticsNodes().isEmpty() }
        waitFor("Flat")
        waitFor("Flat power")
        // The server stores the new title.
        assertEquals("Flat", app.server.paymentFlow.groups["g100"]?.title)
        // Renaming leaves the group's template list as it was.
        assertEquals(listOf("t1"), app.server.paymentFlow.groups["g100"]?.templates)
    }

    @Test
    fun aGroupIsDeletedFromItsOptionsAfterConfirming() {
        val user = app.signIn()
        template("t1", user.uuid, "Flat power", "energo-power", "123456")
        app.server.paymentFlow.groups["g100"] = PaymentFlow.Group("g100", user.uuid, "Home bills", null, listOf("t1"))
        app.launch()
        app.navigate("Payments")
        waitFor("Home bills")
        compose.onNodeWithText("Home bills").performClick()
        waitFor("Flat power")

        compose.onNodeWithText(app.text(R.string.button_manage)).performClick()
        waitFor(app.text(R.string.group_details_screen_delete_group))
        compose.onNodeWithText(app.text(R.string.group_details_screen_delete_group)).performClick()
        // The dialog must be showing before Yes is pressed.
        waitFor(app.text(R.string.group_details_screen_delete_group_dialog_desc))
        compose.onNodeWithText(app.text(R.string.button_yes)).performClick()

        // The group is gone from the server and the app is back on the dashboard, which no longer shows it.
        compose.waitUntil(8_000) { app.server.paymentFlow.groups["g100"] == null }
        // Neither the template nor the group is still shown on screen.
        compose.waitUntil(8_000) { compose.onAllNodes(hasText("Flat power")).fetchSemanticsNodes().isEmpty() }
        compose.waitUntil(8_000) { compose.onAllNodes(hasText("Home bills")).fetchSemanticsNodes().isEmpty() }
        // The app returns to the exact "Payments" route.
        assertEquals("Payments", app.routes.last())
        // Deleting the group leaves its template t1 on the server.
        assertTrue(app.server.billPayments.templates.containsKey("t1"))
    }
}
