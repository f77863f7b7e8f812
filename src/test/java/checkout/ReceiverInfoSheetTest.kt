/*
 * Opens the receiver info bottom sheet by dispatching a NavigateAction with its route and a
 * URL-encoded JSON array of input fields. It then checks through Compose that the sheet shows each
 * field's title and value, the empty-state label for the blank phone field, and the sheet's
 * heading string. PaymentsApp launches the app before each test and closes it after.
 */
package checkout

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.navigation.encodeUrlArgument
import app.ui.action2.NavigateAction
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Before
import payments.PaymentsApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The checkout's receiver sheet, opened by its route with the fields the checkout puts in it. */
@RunWith(RobolectricTestRunner::class)
class ReceiverInfoSheetTest {

    /**
     * The rule is empty because PaymentsApp, not the rule, launches the activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * server and scenario are getters, so they read the app's current values on each use instead
     * of capturing them when the test object is built.
     */
    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario

    @Before
    fun launch() = app.launch()

    @After
    fun close() = app.close()

    @Test
    fun theSheetListsTheReceiversFieldsAndMarksAnEmptyOne() {
        // The phone field's value is empty, which is what makes the empty-state label appear
        // below.
        val inputs = """[{"id":"name","value":"Nino Beridze","title":"Receiver name","dataType":"text"},""" +
            """{"id":"phone","value":"","title":"Receiver phone","dataType":"phone_number"}]"""
        // Encoding keeps the JSON's quotes, braces and commas intact inside the route's query
        // argument.
        scenario.onActivity { it.themeManager.dispatch(NavigateAction("ReceiverInfoBottomSheet?inputs=" + inputs.encodeUrlArgument())) }

        // Waits up to 10 s until the sheet has composed and shows a field title.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Receiver name")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Nino Beridze").assertExists()
        compose.onNodeWithText("Receiver phone").assertExists()
        // The label is read from resources, so the test follows the app's string rather than a
        // copy of its text.
        val empty = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.personal_details_empty_state_label)
        compose.onNodeWithText(empty).assertExists()
        compose.onNodeWithText(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.receiver_info)).assertExists()
    }
}
