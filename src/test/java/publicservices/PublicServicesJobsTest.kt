/*
 * Drives the signed-in app's Compose UI through the public-services deep link to its category,
 * service and form screens. Each path dispatches the link on the activity's themeManager, then
 * waits for text, because the screens fill in only after the stub server answers. The tests then
 * type into the form's text fields by position and press Continue. They check either the payment
 * the server recorded for the user or the error shown on a field.
 */
package publicservices

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import payment.SignedInApp
import app.navigation.actions2.LinkAction
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The public-service categories from the app's start: the deep link, then a category's children. */
@RunWith(RobolectricTestRunner::class)
class PublicServicesJobsTest : SignedInApp() {

    /**
     * Polls for up to 10 seconds until at least one node carries exactly this text, and fails the
     * test on timeout.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theLinkOpensTheCategoriesAndACategoryItsServices() {
        compose.waitForIdle()
        // Dispatching inside onActivity runs the link on the main thread against the live
        // activity.
        scenario.onActivity { it.themeManager.dispatch(LinkAction.DeepLinkAction("https://products.example/?type=publicservices")) }
        compose.waitForIdle()
        waitForText("Documents")
        compose.onNodeWithText("Transport").performClick()
        compose.waitForIdle()
        // Picking "Transport" lists its children, so both of its services must appear.
        waitForText("Driving licence exam")
        waitForText("Vehicle registration")
    }

    /** Opens a service's form the way a user does: the public-services link, a category, the service. */
    private fun openForm(category: String, service: String) {
        compose.waitForIdle()
        scenario.onActivity { it.themeManager.dispatch(LinkAction.DeepLinkAction("https://products.example/?type=publicservices")) }
        compose.waitForIdle()
        waitForText(category)
        compose.onNodeWithText(category).performClick()
        compose.waitForIdle()
        waitForText(service)
        compose.onNodeWithText(service).performClick()
        compose.waitForIdle()
        waitForText("Applicant")
    }

    /** Types into the form's [index]th text field (a field shows its label only while focused and empty). */
    private fun type(index: Int, text: String) {
        // Fields are indexed in the order their set-text nodes appear. The test below confirms
        // that 1 and 2 end up as last_name and personal_number.
        compose.onAllNodes(hasSetTextAction())[index].performTextInput(text)
        compose.waitForIdle()
    }

    @Test
    fun theFormIsFilledAndSentForItsFee() {
        openForm("Transport", "Driving licence exam")
        waitForText("Service fee: 30 GEL")
        type(0, "Nino")
        type(1, "Beridze")
        type(2, "01001012345")
        type(3, "555123456")
        compose.onNodeWithText("Continue").performClick()
        // The payment is created only after the server answers, so the test polls for it instead
        // of asserting at once.
        compose.waitUntil(10_000) { server.payments.forOwner(user).isNotEmpty() }
        val payment = server.payments.forOwner(user).single()
        assertEquals("Driving licence exam", payment.title)
        // A delta of 0.0 demands exactly 30.0.
        assertEquals(30.0, payment.amount, 0.0)
        // The form arrives inside an untyped data map, so the cast cannot be checked.
        @Suppress("UNCHECKED_CAST")
        val form = payment.data["form"] as Map<String, String>
        assertEquals("Beridze", form["last_name"])
        assertEquals("01001012345", form["personal_number"])
    }

    @Test
    fun aWrongFieldOpensNoPaymentAndShowsItsMessage() {
        openForm("Documents", "ID card")
        type(0, "Nino")
        type(1, "Beridze")
        // "123" has 3 digits, while the expected message asks for 11.
        type(2, "123")
        type(3, "555123456")
        compose.onNodeWithText("Continue").performClick()
        compose.waitForIdle()
        // The field keeps what was typed and shows its error as an info icon, which opens the message.
        val errorIcon = hasClickAction() and hasAnyAncestor(hasSetTextAction() and hasText("123"))
        // The icon is looked for in the unmerged tree, where it is a node of its own under the
        // field that still shows "123".
        compose.waitUntil(10_000) { compose.onAllNodes(errorIcon, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // The invalid field must stop Continue before any payment is created.
        assertTrue(server.payments.forOwner(user).isEmpty())
        compose.onAllNodes(errorIcon, useUnmergedTree = true)[0].performClick()
        compose.waitForIdle()
        waitForText("The personal number must have 11 digits.")
    }
}
