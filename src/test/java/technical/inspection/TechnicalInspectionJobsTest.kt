/*
 * Opens the vehicle-check screen for a plate and waits for the date the stub server computes for
 * that plate's next inspection. The screen is reached either by a navigation route carrying the
 * plate as an encoded argument or by a deep link. Some targets have no text to find. For those,
 * the tests pick a clickable node by its position relative to the date's bounds and tap the node
 * with exactly those bounds. The config fixes a tall screen.
 */
package technical.inspection

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.navigation.actions2.LinkAction
import app.ui.action2.NavigateAction
import app.vehicle.check.VehicleCheckContract
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import payments.PaymentsApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import routing.toRouteArgument

/** Technical inspection from the app's start: status by plate, an overdue plate, reminders, the banner link and the deep link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class TechnicalInspectionJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val started = PaymentsApp(compose)
    private val server get() = started.server
    private val scenario get() = started.scenario
    private val actions get() = started.actions


    @Before
    fun launch() {
        val user = server.users.create("secret-pass", mapOf("first_name" to "Nino", "phone_number" to "555123456"))
        started.signIn(user)
        started.launch()
    }

    @After
    fun close() = started.close()

    private fun string(id: Int, vararg args: Any) = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id, *args)

    /**
     * The expected date comes from the same stub server the screen asks; the !! throws if the
     * server does not know the plate.
     */
    private fun dueDate(plate: String) = server.cars.nextInspection(server.cars.byPlate(plate)!!).toString()

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Only the bounds are kept; tapAt later finds the node again by them.
     */
    private fun clickables() = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().map { it.boundsInRoot }

    private fun tapAt(bounds: androidx.compose.ui.geometry.Rect) {
        // Re-queries the clickables and clicks the first whose bounds equal the given ones; if two
        // nodes share bounds, the first one is clicked.
        compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().indexOfFirst { it.boundsInRoot == bounds }
            .let { compose.onAllNodes(hasClickAction())[it].performClick() }
    }

    private fun openFor(plate: String) {
        // The plate is passed as the screen's route argument, encoded by toRouteArgument.
        val route = "MelveViaScreen?args=" + VehicleCheckContract.VehicleCheckArgs(plate).toRouteArgument()
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        compose.waitForIdle()
    }

    @Test
    fun theStatusOfAPlateShowsItsNextInspectionDate() {
        openFor("AA123BB")
        waitForText(dueDate("AA123BB"))
    }

    @Test
    fun anOverdueInspectionShowsTheExpiredError() {
        openFor("TT777TT")
        waitForText(string(R.string.tech_inspection_date_expired_error_title, dueDate("TT777TT")))
    }

    @Test
    fun theReminderTurnsOnForTheCheckedPlate() {
        openFor("AA123BB")
        waitForText(dueDate("AA123BB"))
        // The reminder bell sits in the banner's row, right of the date.
        val date = compose.onNodeWithText(dueDate("AA123BB")).fetchSemanticsNode().boundsInRoot
        // The first clickable whose vertical span overlaps the date's row and whose left edge is
        // at or right of the date's right edge.
        clickables().first { it.top < date.bottom && it.bottom > date.top && it.left >= date.right }.let { tapAt(it) }
        waitForText(string(R.string.tech_inspection_notification_set_title))
        // single() requires exactly one reminder entry, and its set must hold only the checked
        // plate.
        assertEquals(setOf("AA123BB"), server.cars.reminders.values.single())
    }

    @Test
    fun theBannerOpensItsLink() {
        openFor("GE100GE")
        waitForText(dueDate("GE100GE"))
        // The banner's image lies below its date row and spans the banner.
        val date = compose.onNodeWithText(dueDate("GE100GE")).fetchSemanticsNode().boundsInRoot
        // The first clickable that starts below the date and is wider than it.
        clickables().first { it.top >= date.bottom && it.width > date.width }.let { tapAt(it) }
        compose.waitForIdle()
        // The harness records dispatched actions; exactly one deep-link action must have been
        // sent, and its link must end with the vincode query.
        val link = actions.filterIsInstance<LinkAction.DeepLinkAction>().single().link
        assertTrue(link, link.endsWith("type=vincode&vin=WBAPH5C55BA000003"))
    }

    @Test
    fun theInspectionDeepLinkOpensTheScreenForItsNumber() {
        scenario.onActivity { it.themeManager.dispatch(LinkAction.DeepLinkAction("https://products.example/?type=techinspect&number=GE100GE")) }
        compose.waitForIdle()
        waitForText(dueDate("GE100GE"))
    }
}
