/*
 * Tests the order-history screens end to end. Before each test a user signs in on the stub server
 * and MainActivity is launched. Each test then creates orders directly in server.payments under
 * that user's uuid, and reaches screens by dispatching routes or actions on the activity's
 * themeManager. The app's requests are answered on other threads, so checks poll the compose tree
 * with waitUntil for up to ten seconds instead of asserting at once. Several tests change the
 * returned order objects (status, data, createdAt) after creating them, and rely on the server's
 * later answers reflecting those changes.
 */
package app.trips

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import ge.tnet.superapp.R
import org.robolectric.annotation.Config
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.navigation.actions2.LinkAction
import navigation.NavigateToPurchaseHistory
import app.receipt.ReceiptAction
import ge.tnet.superapp.core.navigation.models.receipt.ReceiptScreenModeType
import androidx.test.core.app.ApplicationProvider
import app.ui.action2.NavigateAction
import backend.Payments
import ge.tnet.superapp.MainActivity
import org.junit.After
import payments.PaymentsApp
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.OkHttpClient

/** The orders jobs, from the app's start: MainActivity, then the app's own route, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class OrdersJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario
    private val component get() = app.component
    /**
     * Set in launch from the signed-in user's uuid. Every order a test creates belongs to this
     * user.
     */
    private lateinit var owner: String

    @Before
    fun launch() {
        owner = app.signIn().uuid
        app.launch()
    }

    @After
    fun close() = app.close()

    /**
     * Dispatches the route on the running activity's bus, then waits for the main looper and
     * composition to go idle.
     */
    private fun open(route: String) {
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        compose.waitForIdle()
    }

    /**
     * First polls until at least one node with the text exists, so a slow server answer does not
     * fail the test. The final check through onNodeWithText expects exactly one match.
     */
    private fun waitForText(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).assertIsDisplayed()
    }

    @Test
    fun orderDetailsShowTheOrderFromTheServer() {
        val order = server.payments.create(owner, "Tbilisi - Batumi tickets", listOf(Payments.Item("Seat 12", 1, 35.0)))
        // The order id the server assigned goes into the route, so the details screen loads this
        // order.
        open("OrderDetailsScreen?orderId=${order.id}")
        waitForText("Tbilisi - Batumi tickets")
    }

    @Test
    fun anUnknownOrderShowsTheErrorPageWithRefresh() {
        // "nope" matches no order, so the load fails and the error page shows its refresh button.
        open("OrderDetailsScreen?orderId=nope")
        waitForText(ApplicationProvider.getApplicationContext<android.content.Context>().getString(ge.tnet.superapp.R.string.button_refresh))
    }

    /**
     * Creates an order for the signed-in owner with a single item of quantity 1.
     */
    private fun order(title: String, item: String = "Item", price: Double = 10.0) =
        server.payments.create(owner, title, listOf(Payments.Item(item, 1, price)))

    @Test
    fun theHistoryListsTheOrdersAndOneOpensItsDetails() {
        order("Tbilisi - Batumi tickets")
        order("Electricity bill")
        // The history is opened by its dedicated action rather than by a route string.
        scenario.onActivity { it.themeManager.dispatch(NavigateToPurchaseHistory()) }
        waitForText("Electricity bill")
        waitForText("Tbilisi - Batumi tickets")

        openDetails("Electricity bill")
    }

    /** Taps an order of the list; its details screen (no search field, the order's title) replaces the list. */
    private fun openDetails(title: String) {
        compose.onNodeWithText(title).performClick()
        // The history's search field is its only editable node. Once no node accepts text input,
        // the list has been replaced by the details screen.
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        waitForText(title)
    }

    @Test
    fun aSearchKeepsTheMatchingOrdersOnly() {
        order("Tbilisi - Batumi tickets")
        order("Electricity bill")
        open("PurchaseAndPaymentScreen")
        waitForText("Electricity bill")

        // Typing "Batumi" into the search field should keep only "Tbilisi - Batumi tickets".
        compose.onNode(hasSetTextAction()).performTextInput("Batumi")
        // Waits for the non-matching order to disappear before checking that the matching one is
        // still shown.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Electricity bill")).fetchSemanticsNodes().isEmpty() }
        waitForText("Tbilisi - Batumi tickets")
    }

    @Test
    fun theNextPageLoadsWhenTheListIsScrolledToItsEnd() {
        (1..25).forEach { order("Order $it") }
        open("PurchaseAndPaymentScreen")
        // A page holds 20 orders: each of the 25 is reached by scrolling, the last five once the end of
        // the first page has asked for the next one.
        (1..25).forEach { n ->
            compose.waitUntil(10_000) {
                // performScrollToNode throws while no list item has the text yet, so runCatching
                // turns that into a retry. For example, "Order 21" exists only after the second
                // page has arrived.
                runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("Order $n")) }.isSuccess
            }
        }
    }

    @Test
    fun theActivityLinkOpensTheHistory() {
        order("Electricity bill")
        // A deep link with type=activity opens the same history as the route.
        scenario.onActivity { it.themeManager.dispatch(LinkAction.DeepLinkAction("superapp://open?type=activity")) }
        waitForText("Electricity bill")
    }

    @Test
    fun anOrderWithoutAReceiptOpensItsStatus() {
        // The title and description are percent-encoded, and imageUrl is left empty.
        open("PurchaseOrderStatusScreen?title=Seat%2012,description=Waiting%20for%20the%20carrier,imageUrl=")
        waitForText("Waiting for the carrier")
    }

    @Test
    @Config(qualifiers = "w411dp-h1500dp") // the whole sheet on the screen: its four sections and its apply bar
    fun theFilterSheetKeepsTheOrdersOfThePickedCategoryAndStatus() {
        // Only "Electricity bill" is both completed and a bill. "Water bill" keeps its default
        // status, and "Batumi tickets" has no service_id.
        order("Electricity bill").apply { status = Payments.SUCCESS; data["service_id"] = "power" }
        order("Water bill").data["service_id"] = "water"
        order("Batumi tickets").status = Payments.SUCCESS
        open("PurchaseAndPaymentScreen")
        waitForText("Water bill")

        // The history's filter button opens the sheet, whose categories and statuses come from the server.
        compose.onNodeWithText(context.getString(R.string.purchase_and_payment_history_filter_button)).performClick()
        waitForText("Bills")
        compose.onNodeWithText("Bills").performClick()
        // "Completed" also appears as the rows' status text. The last match is the sheet's chip,
        // which is drawn over the list.
        compose.onAllNodesWithText("Completed").onLast().performClick() // the sheet's chip, over the rows' status
        compose.onNodeWithText(context.getString(R.string.order_history_filter_primary_action)).performClick()

        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Water bill")).fetchSemanticsNodes().isEmpty() }
        waitForText("Electricity bill")
        compose.onNodeWithText("Batumi tickets").assertDoesNotExist()
        // "2" stands for two applied groups here: category and status.
        waitForText("2") // the filter button counts the applied filter groups
    }

    @Test
    @Config(qualifiers = "w411dp-h1500dp")
    fun aDatePickedInTheFilterSheetKeepsTheOrdersFromThatDayOn() {
        // Created ten days ago, so the "from" date picked three days back filters it out.
        // "Electricity bill" was created now and stays.
        order("Water bill").createdAt = System.currentTimeMillis() - 10 * DAY
        order("Electricity bill")
        open("PurchaseAndPaymentScreen")
        waitForText("Water bill")

        compose.onNodeWithText(context.getString(R.string.purchase_and_payment_history_filter_button)).performClick()
        waitForText("Bills")
        // Once the sheet's options are answered (a tap while they load does nothing), the date range's "from"
        // field (the price range's "from" comes first) opens the dialog route, which shows the platform picker.
        compose.waitUntil(10_000) { (component.retrofit.get().callFactory() as OkHttpClient).dispatcher.runningCallsCount() == 0 }
        compose.waitForIdle()
        compose.onAllNodesWithText(context.getString(R.string.order_history_filter_from))[1].performClick()
        compose.waitForIdle()
        // The latest dialog Robolectric saw shown is the platform date picker that the field
        // opened.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Three days back from now. Calendar.MONTH is zero-based, which is the form updateDate
        // takes.
        val day = Calendar.getInstance().apply { timeInMillis -= 3 * DAY }
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The field shows the picked day as two-digit day, full English month name and year.
        waitForText(SimpleDateFormat("dd MMMM yyyy", Locale.US).format(day.time))
        compose.onNodeWithText(context.getString(R.string.order_history_filter_primary_action)).performClick()

        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Water bill")).fetchSemanticsNodes().isEmpty() }
        waitForText("Electricity bill")
    }

    @Test
    fun theCancelDialogCancelsThePendingOrder() {
        // The order starts with the server's default status, so the cancel action still applies to
        // it.
        val pending = order("Passport appointment")
        open("PurchaseAndPaymentScreen")
        waitForText("Passport appointment")
        openDetails("Passport appointment")

        // The cancel button of the order's receipt (public-service mode) asks the history to cancel it.
        scenario.onActivity { it.themeManager.dispatch(ReceiptAction.SecondaryActionClicked(ReceiptScreenModeType.PUBLIC_SERVICES, pending.id)) }
        // ReceiptAction.SecondaryActionClicked was dispatched in public-services mode with this
        // order's id, which opens the confirmation dialog.
        waitForText(context.getString(ge.tnet.superapp.R.string.cancel_order_dialog_description))
        compose.onNodeWithText(context.getString(ge.tnet.superapp.R.string.button_yes)).performClick()
        // The server changes this same order object, so the test polls its status instead of the
        // UI.
        compose.waitUntil(10_000) { pending.status == backend.Orders.CANCELLED }
    }

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val DAY = 24 * 60 * 60 * 1000L

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()
}
