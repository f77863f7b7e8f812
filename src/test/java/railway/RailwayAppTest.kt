/*
 * Runs the whole app through PaymentsApp on a tall 1000 × 2000 dp Robolectric screen, and opens
 * Railway from Home before each test. The tests check the railway search, stations and passengers
 * screens against the stub server. Before any tap, watch puts a recording interceptor at the front
 * of the activity's ActionDispatcher, so every dispatched action lands in sent, navigations
 * included. Several buttons carry no text to match, so helpers find them by geometry and then pick
 * them again by semantics id. These are square clickables between or on the station rows, and
 * stepper buttons between the Adult and Teenager titles.
 */
package railway

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import cache.CacheInterceptor
import okhttp3.OkHttpClient
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import payments.PaymentsApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** Railway tickets from the app's start: Home's Railway tile opens the railway search against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h2000dp")
class RailwayAppTest {

    /**
     * The rule is empty because PaymentsApp launches the activity itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The server and scenario getters read through app on each use, so they see what launch has
     * set up.
     */
    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario
    /**
     * A copy-on-write list lets the interceptor add actions while the test reads them.
     */
    private val sent = CopyOnWriteArrayList<Action>()

    @Before
    fun openRailwayFromHome() {
        app.launch()
        // watch runs right after launch, before anything is tapped, so the recording starts at the
        // railway tile.
        scenario.onActivity { watch(it.themeManager) }
        waitFor("Railway")
        compose.onAllNodesWithText("Railway")[0].performClick()
        // The search's section title is matched in upper case, the way the screen shows it.
        waitFor(text(R.string.railway_search_section_title).uppercase())
    }

    @After
    fun close() = app.close()

    private fun watch(bus: ActionDispatcher) {
        // The private "interceptors" list is reached by reflection and changed in place.
        val field = ActionDispatcher::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (field.get(bus) as MutableList<ActionDispatcherInterceptor>).add(0, object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "RailwayAppTest"
            // Records the action and passes it on unchanged.
            override fun onAction(action: Action): Action? = action.also { sent += it }
        })
    }

    /**
     * Resolves a string resource, with its format arguments, through the application context.
     */
    private fun text(id: Int, vararg args: Any) = ApplicationProvider.getApplicationContext<Context>().getString(id, *args)

    private fun waitFor(text: String) = compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    /**
     * single() requires exactly one node with the text, and returns that node's top edge in root
     * coordinates.
     */
    private fun top(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().single().boundsInRoot.top

    /**
     * The destinations of every NavigateAction recorded so far, in dispatch order.
     */
    private fun navigations() = sent.filterIsInstance<NavigateAction>().map { it.destination }

    @Test
    fun theSearchShowsTheServersPopularStationsAndPassengers() {
        // Each end offers the server's two popular stations; passengers and the search button follow the answer.
        assertEquals(2, count("Tbilisi"))
        // With no station chosen, each name appears twice, once per end.
        assertEquals(2, count("Batumi"))
        compose.onNodeWithText(text(R.string.railway_passengers_amount, 1)).assertExists()
        compose.onNodeWithText(text(R.string.railway_departure_label)).assertExists()
        // With no stations chosen, the search button is disabled.
        compose.onNodeWithText(text(R.string.search)).assertIsNotEnabled()
    }

    @Test
    fun pickingSwappingAndClearingStations() {
        // The first "Tbilisi" chip sets the departure.
        compose.onAllNodesWithText("Tbilisi")[0].performClick()
        compose.waitForIdle()
        // Departure is Tbilisi: its chips go, and arrival no longer offers Tbilisi.
        assertEquals(1, count("Tbilisi"))
        // Now Tbilisi shows once as the departure, and Batumi once as the only popular arrival
        // left.
        assertEquals(1, count("Batumi"))
        compose.onNodeWithText("Batumi").performClick()
        compose.waitForIdle()
        // The departure row lies above the arrival row.
        assertTrue(top("Tbilisi") < top("Batumi"))

        // The swap button sits between the two rows (the clear buttons sit on them).
        val tbilisi = center("Tbilisi")
        val batumi = center("Batumi")
        // The swap button is the square clickable whose centre lies strictly between the two
        // station texts. The 1 px margin leaves out the clear buttons that sit on the rows, and
        // single() fails unless exactly one node matches.
        compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.size.width == it.size.height && it.boundsInRoot.center.y > tbilisi + 1 && it.boundsInRoot.center.y < batumi - 1 }
            .single().let { node -> compose.onAllNodes(hasClickAction()).filterToOne(SemanticsMatcher("swap") { it.id == node.id }).performClick() }
        compose.waitForIdle()
        // After the swap, Batumi is the departure and sits above Tbilisi.
        assertTrue(top("Batumi") < top("Tbilisi"))

        // Clearing the departure (now Batumi) offers its popular stations again, all but the arrival's.
        val clear = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.size.width == it.size.height && kotlin.math.abs(it.boundsInRoot.center.y - center("Batumi")) < 2 }
            .single()
        // The clear button is the square clickable within 2 px of Batumi's centre line, which is
        // the departure row after the swap.
        compose.onAllNodes(hasClickAction()).filterToOne(SemanticsMatcher("clear") { it.id == clear.id }).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.railway_departure_station)).assertExists()
        assertEquals(1, count("Batumi"))
        // The departure again offers the popular stations except the arrival's Tbilisi, so each
        // name shows once: Batumi as a chip and Tbilisi as the arrival.
        assertEquals(1, count("Tbilisi"))
    }

    /**
     * The unmerged tree gives the text node's own bounds rather than those of the row that merges
     * it.
     */
    private fun center(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().single().boundsInRoot.center.y

    /** Opens the passengers screen from the search and presses the adult row's plus. */
    private fun openPassengersAndAddAnAdult() {
        // The label for one passenger opens the passengers screen.
        compose.onNodeWithText(text(R.string.railway_passengers_amount, 1)).performClick()
        waitFor("Teenager")
        adultStepper(plus = true).performClick()
        compose.waitForIdle()
    }

    /** The adult row's stepper: its buttons lie between the adult and teenager titles, decrease leftmost, increase rightmost. */
    private fun adultStepper(plus: Boolean): SemanticsNodeInteraction {
        // The Adult and Teenager title centres bound the adult row vertically.
        val adult = center("Adult")
        val teenager = center("Teenager")
        val buttons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.height < 100 && it.boundsInRoot.center.y in adult..teenager }
        // The plus button is the one with the greatest right edge, and the minus button the one
        // with the smallest left edge.
        val button = if (plus) buttons.maxBy { it.boundsInRoot.right } else buttons.minBy { it.boundsInRoot.left }
        return compose.onAllNodes(hasClickAction()).filterToOne(SemanticsMatcher("stepper") { it.id == button.id })
    }

    @Test
    fun aDisabledPassengersCountStaysLockedWhenAnAdultIsRemoved() {
        // A search link for two adults with the disability option.
        scenario.onActivity {
            // The link reaches the running activity through onNewIntent, asking for the disability
            // option and two adults.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse("superapp://open?type=railway_search&disability=1&adult_amount=2")))
        }
        // The search shows 2 passengers once the link has been handled.
        waitFor(text(R.string.railway_passengers_amount, 2))
        compose.onNodeWithText(text(R.string.railway_passengers_amount, 2)).performClick()
        waitFor("Teenager")
        adultStepper(plus = false).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.railway_passengers_select, "1"), useUnmergedTree = true).assertExists()
        // After the removal the count stays at 1, and the plus button is disabled.
        adultStepper(plus = true).assertIsNotEnabled()
    }

    @Test
    fun passengersAreChosenOnTheirScreenAndComeBackToTheSearch() {
        openPassengersAndAddAnAdult()
        // The message lists the recorded destinations if no navigation to the passengers screen
        // occurred.
        assertTrue(navigations().toString(), navigations().any { it.startsWith("RailwayPassengersScreen?args=") })
        compose.onNodeWithText("Passenger with disability").assertExists()
        // The select button shows the new count of 2, and pressing it confirms the choice.
        compose.onNodeWithText(text(R.string.railway_passengers_select, "2"), useUnmergedTree = true).performClick()

        // The choice goes back to the search, which the screen closes onto.
        waitFor(text(R.string.railway_passengers_amount, 2))
        // A missing passengers title shows that the screen has closed.
        compose.onNodeWithText(text(R.string.railway_passengers_title)).assertDoesNotExist()
    }

    @Test
    fun withNoPassengerLimitOnTheDashboardThePlusStillAddsAPassenger() {
        // The stub's passenger limit is removed, and the cached getDashboard answer is invalidated
        // so the next request fetches the changed dashboard.
        server.railway.maxPassengerAmount = null
        (app.component.retrofit.get().callFactory() as OkHttpClient).interceptors.filterIsInstance<CacheInterceptor>().single().invalidate("getDashboard")

        openPassengersAndAddAnAdult()
        // Without a limit, the plus still raises the count from 1 to 2.
        compose.onNodeWithText(text(R.string.railway_passengers_select, "2"), useUnmergedTree = true).assertExists()
    }

    @Test
    fun theDisabilitySwitchResetsThePassengersToOneAdult() {
        openPassengersAndAddAnAdult()
        compose.onNodeWithText(text(R.string.railway_passengers_select, "2"), useUnmergedTree = true).assertExists()

        // The switch of the disability row (bookingstatus.showBookingStatus) turns on and the count goes back to one adult.
        compose.onNode(isToggleable()).performClick()
        compose.waitForIdle()
        compose.onNode(isToggleable()).assertIsOn()
        // Turning on the switch brings the count back from 2 to 1.
        compose.onNodeWithText(text(R.string.railway_passengers_select, "1"), useUnmergedTree = true).assertExists()
    }

    @Test
    fun theDepartureFieldSearchesTheServersStationsAndTheChoiceComesBackToTheSearch() {
        // The semantics click action is used here, rather than a touch, to open the stations
        // screen.
        compose.onNodeWithText(text(R.string.railway_departure_station)).performSemanticsAction(SemanticsActions.OnClick)
        // The stations screen: the server's popular stations and all its stations.
        waitFor("Kutaisi")
        // The navigation log shows that the field opened the stations screen.
        assertTrue(navigations().toString(), navigations().any { it.startsWith("RailwayStationsScreen?args=") })
        compose.onNodeWithText("Gori").assertExists()

        // Typing "kut" into the screen's only text field filters the list, which hides Gori and
        // keeps Kutaisi.
        compose.onNode(hasSetTextAction()).performTextInput("kut")
        compose.waitForIdle()
        compose.onNodeWithText("Gori").assertDoesNotExist()
        compose.onNodeWithText("Kutaisi").performClick()

        // The search takes the station on its departure end and closes the stations screen.
        waitFor(text(R.string.railway_search_section_title).uppercase())
        compose.onNodeWithText("Kutaisi").assertExists()
        compose.onNodeWithText(text(R.string.railway_departure_station)).assertDoesNotExist()
        // A missing text field, together with the departure placeholder now replaced by Kutaisi,
        // shows that the stations screen has closed.
        compose.onNode(hasSetTextAction()).assertDoesNotExist()
    }
}
