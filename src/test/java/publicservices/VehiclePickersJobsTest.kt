package publicservices

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.assertCountEquals
import payment.SignedInApp
import app.navigation.actions2.LinkAction
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The car pickers of a reservation form from the app's start: a manufacturer, then its models. */
@RunWith(RobolectricTestRunner::class)
class VehiclePickersJobsTest : SignedInApp() {

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Opens the vehicle registration form the way a user does. */
    private fun openForm() {
        compose.waitForIdle()
        scenario.onActivity { it.themeManager.dispatch(LinkAction.DeepLinkAction("https://products.example/?type=publicservices")) }
        compose.waitForIdle()
        waitForText("Transport")
        compose.onNodeWithText("Transport").performClick()
        waitForText("Vehicle registration")
        compose.onNodeWithText("Vehicle registration").performClick()
    }

    /** Taps a select field of the form once the form's answer has enabled it. */
    private fun tapField(label: String) {
        val field = hasText(label) and hasClickAction() and isEnabled()
        compose.waitUntil(10_000) { compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
        // The field's own click: on the test's small screen the form's lower fields are clipped
        // (empty bounds), and a touch at their centre would land on the top bar's back arrow.
        compose.onNode(field).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun aPickedManufacturerThenModelBothGoIntoTheForm() {
        openForm()
        tapField("Manufacturer")
        waitForText("Volkswagen")
        compose.onNodeWithText("Volkswagen").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Toyota").fetchSemanticsNodes().isEmpty() }
        // The model picker lists the chosen manufacturer's models; the chosen one joins it in the form.
        tapField("Model")
        waitForText("Golf")
        compose.onNodeWithText("Golf").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Passat").fetchSemanticsNodes().isEmpty() }
        waitForText("Golf")
        compose.onNodeWithText("Volkswagen").assertExists()
        compose.onAllNodesWithText("Golf").assertCountEquals(1)
    }

    @Test
    fun aSavedCarFillsTheCarsFields() {
        openForm()
        tapField("Saved car")
        waitForText("My Golf")
        compose.onNodeWithText("My Golf").performClick()
        // The server fills the saved car's manufacturer, model and plate into the next form.
        waitForText("AA123BB")
        compose.onNodeWithText("Volkswagen").assertExists()
        compose.onNodeWithText("Golf").assertExists()
    }
}
