/*
 * Opens a paid order's receipt screen and checks what it does through Robolectric's shadows. Setup
 * grants the storage permission, signs a user in, creates an order on the stub server and marks it
 * SUCCESS. It then launches the app and navigates to the receipt route, which carries the server's
 * PDF url, and waits for the "Receipt" toolbar title. Each test either taps an unlabelled toolbar
 * icon by its position or dispatches a receipt action on the activity's themeManager. It then
 * reads the DownloadManager, the clipboard or the started activity.
 */
package app.trips

import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.navigation.args.ReceiptViewScreenRoute
import app.receipt.ReceiptAction
import app.ui.action2.NavigateAction
import backend.Payments
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.OrderType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import payments.PaymentsApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A paid order's receipt, from the app's start: the receipt route, its PDF, download, share and copy. */
@RunWith(RobolectricTestRunner::class)
class ReceiptJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val started = PaymentsApp(compose)
    private val server get() = started.server
    private val scenario get() = started.scenario
    private lateinit var order: Payments.Payment
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun launch() {
        // The storage permission the toolbar's download asks for is granted.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val user = started.signIn()
        // The order has one item, "Meter 42", at 30.0 for quantity 1. Its status is set to SUCCESS
        // right after creation, making it the paid order whose receipt is shown.
        order = server.payments.create(user.uuid, "Electricity bill", listOf(Payments.Item("Meter 42", 1, 30.0)))
        order.status = Payments.SUCCESS
        started.launch()
        // The route the order details' receipt item opens (its url, type and extension from the server).
        val route = ReceiptViewScreenRoute.buildRoute(
            url = "${server.baseUrl}files/receipts/${order.id}.pdf", type = OrderType.FILE, extension = ".pdf",
            id = order.id, toolbarTitle = "Receipt",
        )
        // The navigation runs after launch, because dispatch needs the scenario's activity.
        dispatch(NavigateAction(route))
        // The toolbar title passed in the route appears only once the receipt screen is composed.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Receipt")).fetchSemanticsNodes().isNotEmpty() }
    }

    @After
    fun close() = started.close()

    /**
     * Every action goes through the activity's themeManager, and the helper waits for idle so its
     * effects are visible on return.
     */
    private fun dispatch(action: app.ui.action2.Action) {
        scenario.onActivity { it.themeManager.dispatch(action) }
        compose.waitForIdle()
    }

    /** Taps a toolbar icon (they carry no label): [fromEnd] 0 is the last of the top row (share), 1 download. */
    private fun tapToolbarIcon(fromEnd: Int) {
        // Waits until at least two clickable nodes exist, so the toolbar icons are on screen
        // before the row is measured.
        compose.waitUntil(10_000) { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size >= 2 }
        val row = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        // The top row is every clickable node whose top edge lies within one pixel of the highest
        // one, ordered left to right. With n icons, fromEnd 0 picks index n−1.
        val top = row.minOf { it.boundsInRoot.top }
        val icons = row.filter { it.boundsInRoot.top < top + 1f }.sortedBy { it.boundsInRoot.left }
        // The node's OnClick action is invoked directly inside runOnIdle, instead of injecting a
        // touch.
        compose.runOnIdle { icons[icons.size - 1 - fromEnd].config[SemanticsActions.OnClick].action!!.invoke() }
        compose.waitForIdle()
    }

    @Test
    fun downloadQueuesTheReceiptPdf() {
        tapToolbarIcon(1)

        val manager = shadowOf(context.getSystemService(DownloadManager::class.java))
        // The download must have queued exactly one request with the DownloadManager.
        assertEquals(1, manager.requestCount)
    }

    @Test
    fun aCopyFromTheReceiptPageGoesToTheClipboardWithASnackbar() {
        // The receipt page reports a copy as a JSON event: EventType names the action, and
        // EventData holds the text to copy.
        dispatch(ReceiptAction.HandleEvent("""{"EventType":"copy","EventData":"RCPT-42"}"""))

        assertEquals("RCPT-42", context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText(context.getString(R.string.order_details_text_is_copied))).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun theStoragePermissionRationaleClosesOnItsButton() {
        // The dialog the download opens below Android 13 once the permission was refused (this device is newer).
        dispatch(NavigateAction("DownloadFilePermissionsDialogScreen"))
        val rationale = context.getString(R.string.settings_permissions_desc)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(rationale)).fetchSemanticsNodes().isNotEmpty() }

        compose.onNode(hasText(context.getString(R.string.button_close))).performClick()
        compose.waitForIdle()

        assertTrue(compose.onAllNodes(hasText(rationale)).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun shareSendsTheDownloadedPdf() {
        // Share sends the PDF already saved under the cache's pdf folder, so the test waits for
        // that file before tapping.
        compose.waitUntil(10_000) { java.io.File(context.cacheDir, "pdf").listFiles()?.any { it.name.endsWith(".pdf") } == true }
        tapToolbarIcon(0)

        val chooser = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        // The started activity is a chooser, and the intent actually sent sits in its
        // EXTRA_INTENT.
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", sent.type)
    }
}
