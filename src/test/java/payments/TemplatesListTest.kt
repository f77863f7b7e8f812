package payments

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backend.BillPayments
import backend.PaymentFlow
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A group's templates list from its options: the user's templates, the group's own ticked; the choice saved to the group. */
@RunWith(RobolectricTestRunner::class)
class TemplatesListTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)

    @After
    fun close() = app.close()

    private fun waitFor(text: String) =
        compose.waitUntil(8_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun template(id: String, owner: String, title: String, groupId: String?, serviceId: String, code: String) {
        val (company, service) = app.server.billPayments.service(serviceId)!!
        app.server.billPayments.templates[id] = BillPayments.Template(id, owner, title, groupId, company, service, code)
    }

    /** The sheet's row of a template: the sheet lies over the group's list, below it on the screen. */
    private fun clickSheetRow(title: String) {
        val nodes = compose.onAllNodes(hasText(title))
        val lowest = nodes.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.top }.index
        nodes[lowest].performClick()
        compose.waitForIdle()
    }

    /** Starts the app, opens "Home bills" from the Payments tab, then Manage and its current templates. */
    private fun openHomeBillsTemplates() {
        app.launch()
        app.navigate("Payments")
        waitFor("Home bills")
        compose.onNodeWithText("Home bills").performClick()
        waitFor("Flat power")
        compose.onNodeWithText(app.text(R.string.button_manage)).performClick()
        waitFor(app.text(R.string.group_details_screen_current_templates))
        compose.onNodeWithText(app.text(R.string.group_details_screen_current_templates)).performClick()
    }

    @Test
    fun theGroupsTemplatesAreChosenAndSaved() {
        val user = app.signIn()
        template("t1", user.uuid, "Flat power", "g100", "energo-power", "123456")
        template("t2", user.uuid, "Flat water", null, "aqua-water", "654321")
        template("t3", user.uuid, "Office water", "g200", "aqua-water", "111222")
        app.server.paymentFlow.groups["g200"] = PaymentFlow.Group("g200", user.uuid, "Work", null, listOf("t3"))
        app.server.paymentFlow.groups["g100"] = PaymentFlow.Group("g100", user.uuid, "Home bills", null, listOf("t1"))
        // Manage, then the group's current templates: every template of the user, the group's own ticked.
        openHomeBillsTemplates()
        waitFor(app.text(R.string.templates_list_screen_add_templates_title))
        waitFor("Flat water")
        assertTrue(app.routes.last().startsWith("TemplatesListScreen"))
        waitFor(app.text(R.string.templates_list_screen_button_save, 1))

        // A template of another group carries an info icon: the warning names it.
        compose.onNode(hasClickAction() and !isToggleable() and hasParent(hasText("Office water"))).performClick()
        waitFor(app.text(R.string.templates_list_screen_template_is_another_group_desc, "Office water"))
        compose.onNodeWithText(app.text(R.string.button_understood)).performClick()
        compose.waitUntil(8_000) {
            compose.onAllNodes(hasText(app.text(R.string.templates_list_screen_template_is_another_group_warning_title))).fetchSemanticsNodes().isEmpty()
        }

        // Take the power bill off, add the water bill, and save.
        clickSheetRow("Flat power")
        clickSheetRow("Flat water")
        compose.onNodeWithText(app.text(R.string.templates_list_screen_button_save, 1)).performClick()

        // The server holds the new choice; the sheet closes and the group shows the water bill alone.
        compose.waitUntil(8_000) { app.server.paymentFlow.groups["g100"]?.templates == listOf("t2") }
        compose.waitUntil(8_000) {
            compose.onAllNodes(hasText(app.text(R.string.templates_list_screen_add_templates_title))).fetchSemanticsNodes().isEmpty()
        }
        waitFor("Flat water")
        compose.waitUntil(8_000) { compose.onAllNodes(hasText("Flat power")).fetchSemanticsNodes().isEmpty() }
        assertEquals("g100", app.server.billPayments.templates["t2"]?.groupId)
        assertNull(app.server.billPayments.templates["t1"]?.groupId)
        assertEquals("g200", app.server.billPayments.templates["t3"]?.groupId)
    }

    @Test
    fun aTemplateOfAnotherGroupMovesIntoThisOneOnYes() {
        val user = app.signIn()
        template("t1", user.uuid, "Flat power", "g100", "energo-power", "123456")
        template("t3", user.uuid, "Office water", "g200", "aqua-water", "111222")
        app.server.paymentFlow.groups["g200"] = PaymentFlow.Group("g200", user.uuid, "Work", null, listOf("t3"))
        app.server.paymentFlow.groups["g100"] = PaymentFlow.Group("g100", user.uuid, "Home bills", null, listOf("t1"))
        openHomeBillsTemplates()
        waitFor("Office water")

        // A tap on another group's template asks first; Yes ticks it here, and Save moves it.
        clickSheetRow("Office water")
        waitFor(app.text(R.string.templates_list_screen_template_is_another_group_warning_title))
        assertTrue(app.routes.last().startsWith("RemoveTemplateFromGroupDialogScreen"))
        compose.onNodeWithText(app.text(R.string.button_yes)).performClick()
        waitFor(app.text(R.string.templates_list_screen_button_save, 2))
        compose.onNodeWithText(app.text(R.string.templates_list_screen_button_save, 2)).performClick()

        // The server sets the group's list first and the template's group last.
        compose.waitUntil(8_000) { app.server.billPayments.templates["t3"]?.groupId == "g100" }
        assertEquals(setOf("t1", "t3"), app.server.paymentFlow.groups["g100"]?.templates?.toSet())
        assertEquals(emptyList<String>(), app.server.paymentFlow.groups["g200"]?.templates)
    }
}
