package payments

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.navigation.args.ManageTemplateArgDefaults
import app.navigation.args.buildRoute
import backend.BillPayments
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import kotlinx.coroutines.runBlocking
import backend.PaymentFlow
import ge.tnet.superapp.R
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A payment template's own screen, from its group on the Payments tab: view, rename, delete, pay. */
@RunWith(RobolectricTestRunner::class)
class ManageTemplateTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)

    @After
    fun close() = app.close()

    private fun waitFor(text: String) =
        compose.waitUntil(8_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun waitGone(text: String) =
        compose.waitUntil(8_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    /** Every HTTP call the app started has been answered. */
    private fun waitForNetworkIdle() = compose.waitUntil(8_000) {
        (app.component.retrofit.get().callFactory() as OkHttpClient).dispatcher.runningCallsCount() == 0
    }

    /** Signs in with the power bill in "Home bills", opens the group and then the template's screen. */
    private fun openTemplate() {
        val user = app.signIn()
        val (company, service) = app.server.billPayments.service("energo-power")!!
        app.server.billPayments.templates["t1"] = BillPayments.Template("t1", user.uuid, "Flat power", "g100", company, service, "123456")
        app.server.paymentFlow.groups["g100"] = PaymentFlow.Group("g100", user.uuid, "Home bills", null, listOf("t1"))
        app.launch()
        app.navigate("Payments")
        waitFor("Home bills")
        compose.onNodeWithText("Home bills").performClick()
        waitFor("Flat power")
        compose.onNodeWithText("Flat power").performClick()
        // The template's screen: its name and group, the biller's service and the subscriber code.
        waitFor("123456")
        assertTrue(app.routes.last().startsWith("ManageTemplateScreen"))
        waitFor("Home bills")
        waitFor("Electricity")
    }

    private fun openOptions() {
        compose.onNodeWithText(app.text(R.string.button_manage)).performClick()
        waitFor(app.text(R.string.manage_template_delete))
    }

    @Test
    fun aTemplateIsRenamedFromItsOptions() {
        openTemplate()
        openOptions()
        compose.onNodeWithText(app.text(R.string.manage_template_edit_template_title)).performClick()
        waitFor(app.text(R.string.manage_template_edit))
        // The edit screen loads the template twice (GetItem, and GetGroups reloads it); each answer puts the saved
        // name back in the field, so type only once both are in, and save only once the typed name is shown.
        compose.waitUntil(8_000) { compose.onAllNodes(hasSetTextAction() and hasText("Flat power")).fetchSemanticsNodes().isNotEmpty() }
        waitForNetworkIdle()
        compose.waitForIdle()
        compose.onNode(hasSetTextAction() and hasText("Flat power")).performTextReplacement("Home power")
        compose.waitUntil(8_000) { compose.onAllNodes(hasSetTextAction() and hasText("Home power")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.text(R.string.button_save)).performClick()

        compose.waitUntil(8_000) { app.server.billPayments.templates["t1"]?.title == "Home power" }
        // Back on the template's screen under its new name.
        waitFor("Home power")
        waitGone(app.text(R.string.button_save))
        assertTrue(app.routes.last().startsWith("ManageTemplateScreen"))
    }

    @Test
    fun aTemplateNameIsShortened() {
        openTemplate()
        openOptions()
        compose.onNodeWithText(app.text(R.string.manage_template_edit_template_title)).performClick()
        waitFor(app.text(R.string.manage_template_edit))
        compose.waitUntil(8_000) { compose.onAllNodes(hasSetTextAction() and hasText("Flat power")).fetchSemanticsNodes().isNotEmpty() }
        waitForNetworkIdle()
        compose.waitForIdle()
        // The new name is a part of the old one.
        compose.onNode(hasSetTextAction() and hasText("Flat power")).performTextReplacement("Flat")
        compose.waitUntil(8_000) { compose.onAllNodes(hasSetTextAction() and hasText("Flat")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.text(R.string.button_save)).performClick()
        compose.waitUntil(8_000) { app.server.billPayments.templates["t1"]?.title == "Flat" }
    }

    @Test
    fun aTemplateIsDeletedAfterConfirming() {
        openTemplate()
        openOptions()
        compose.onNodeWithText(app.text(R.string.manage_template_delete)).performClick()
        compose.onNodeWithText(app.text(R.string.button_yes)).performClick()

        compose.waitUntil(8_000) { app.server.billPayments.templates["t1"] == null }
        assertEquals(emptyList<String>(), app.server.paymentFlow.groups["g100"]?.templates)
        // The confirmation took the options' place: the app is back on the group, which no longer lists it.
        waitGone("123456")
        assertTrue(app.routes.last().startsWith("GroupDetailsScreen"))
        waitGone("Flat power")
    }

    @Test
    fun aTemplateIsPaidWithTheTypedAmount() {
        openTemplate()
        compose.onNode(hasSetTextAction() and hasText("0")).performTextReplacement("20")
        waitFor(app.text(R.string.manage_template_pay_with_amount, "20.00"))
        compose.onNodeWithText(app.text(R.string.manage_template_pay_with_amount, "20.00")).performClick()

        // One payment of the typed amount for the template, then its checkout.
        waitFor("Flat power 123456")
        val payment = app.server.payments.forOwner(app.server.billPayments.templates["t1"]!!.owner).single()
        assertEquals(listOf(mapOf("id" to "t1", "amount" to 20.0)), payment.data["templates"])
    }

    @Test
    fun aTemplateIsCreatedFromAPaidBill() {
        val user = app.signIn()
        app.launch()
        // The bill's code step is done: the payment status offers a template of that request, by this route.
        val repository = app.component.paymentsRepository.get()
        val requestId = runBlocking {
            repository.getServiceInfo("energo-power").getOrThrow().id.also { repository.getNextStep(it, "code", "code", "123456").getOrThrow() }
        }
        app.navigate("Payments")
        app.navigate(ManageTemplateArgDefaults.defaults.buildRoute(ManageTemplateModeType.CREATE, requestId))
        waitFor(app.text(R.string.manage_template_create))
        waitFor("123456")
        // As in the rename: type once the screen's loads are answered, create once the typed name is shown.
        waitForNetworkIdle()
        compose.waitForIdle()
        compose.onNode(hasSetTextAction()).performTextReplacement("Flat power")
        compose.waitUntil(8_000) { compose.onAllNodes(hasSetTextAction() and hasText("Flat power")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.text(R.string.button_create)).performClick()

        compose.waitUntil(8_000) { app.server.billPayments.templates.values.any { it.owner == user.uuid && it.title == "Flat power" && it.code == "123456" } }
        // Created: the app goes back to the Payments tab.
        waitGone(app.text(R.string.manage_template_create))
    }
}
