/*
 * Drives the app under Robolectric through sign-in, launch and Home's first Railway tile to the
 * search section, then opens the departure price calendar for Tbilisi to Batumi. Each test first
 * changes the server's state, by selling seats or editing its subscriptions, and only then opens
 * the calendar. This means the calendar loads what the server already holds. The bell on a
 * sold-out day carries no text, so it is found by where it sits relative to that day's number.
 */
package railway

import android.content.Context
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import ge.tnet.superapp.R
import backend.Railway
import org.junit.After
import payments.PaymentsApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The price calendar from the railway search, for a signed-in user, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h2000dp")
class RailwayCalendarTest {

    /**
     * An empty rule starts no activity; the screen appears only when app.launch() runs in the
     * setup.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    /**
     * A getter, so each use reads app.server again instead of keeping a value taken at
     * construction.
     */
    private val server get() = app.server

    @Before
    fun openTheSearch() {
        // Signing in before launch makes the app open already signed in.
        app.signIn()
        app.launch()
        waitFor("Railway")
        // Index 0 is used because onNodeWithText fails when more than one node shows the text.
        compose.onAllNodesWithText("Railway")[0].performClick()
        // The title is matched in upper case; its appearance marks the search section as ready for
        // the next step.
        waitFor(text(R.string.railway_search_section_title).uppercase())
    }

    @After
    fun close() = app.close()

    private fun text(id: Int, vararg args: Any) = ApplicationProvider.getApplicationContext<Context>().getString(id, *args)

    /**
     * Polls for up to 15 seconds until at least one node carries exactly this text; on timeout
     * waitUntil throws and the test fails.
     */
    private fun waitFor(text: String) = compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Each waitForIdle lets the chosen station settle before the next lookup, so the departure
     * field is pressed only once both ends are set.
     */
    private fun openTheCalendar() {
        compose.onAllNodesWithText("Tbilisi")[0].performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Batumi").performClick()
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.railway_departure_label)).performClick()
        waitFor(text(R.string.railway_calendar_departure))
    }

    @Test
    fun aDepartureDayPickedOnThePriceCalendarComesBackToTheSearch() {
        // Tomorrow, so the day lies ahead of today; toString gives the yyyy-MM-dd form that both
        // the server calls and the screen checks below use.
        val day = LocalDate.now().plusDays(1)
        // Five seats of that day are sold already: the calendar shows what the server has left (50 + 40 seats).
        val train = server.railway.trains.first { it.identifier == "808" }
        // first() throws if no train 808 exists; the sale takes that train's first class.
        server.railway.sell(train, day.toString(), train.classes.first(), 5)

        openTheCalendar()

        compose.waitUntil(15_000) { compose.onAllNodesWithText(day.dayOfMonth.toString()).fetchSemanticsNodes().isNotEmpty() }
        // Index 0 takes the first node when the day's number shows more than once.
        compose.onAllNodesWithText(day.dayOfMonth.toString())[0].performClick()
        compose.waitForIdle()
        compose.onNodeWithText(day.toString()).assertExists()
        // The quantity goes into the format string as the text 85, so the rendered label must
        // match it exactly.
        compose.onNodeWithText(text(R.string.railway_departure_item_quantity, "85")).assertExists()

        // Going one way hands the date to the search, which closes the calendar.
        compose.onNodeWithText(text(R.string.railway_one_way_ticket)).performClick()
        waitFor(text(R.string.railway_search_section_title).uppercase())
        // The calendar's heading being gone means the calendar closed; the date still showing
        // proves it reached the search.
        compose.onNodeWithText(text(R.string.railway_calendar_departure)).assertDoesNotExist()
        compose.onNodeWithText(day.toString()).assertExists()
    }

    @Test
    fun aSoldOutDayOffersTheAvailabilitySubscription() {
        val day = LocalDate.now().plusDays(2)
        // Sells each class's whole seat count on every train from 56014 to 57151, leaving that
        // route nothing on the day so the calendar treats it as sold out.
        server.railway.trains.filter { it.from == 56014 && it.to == 57151 }.forEach { train ->
            train.classes.forEach { server.railway.sell(train, day.toString(), it, it.seats) }
        }
        openTheCalendar()
        compose.waitUntil(15_000) { compose.onAllNodesWithText(day.dayOfMonth.toString()).fetchSemanticsNodes().isNotEmpty() }

        // The sold-out day shows the bell under its number instead of the tickets left; the bell subscribes.
        tapTheBell(day)
        waitFor("Subscribed")
        // single() also proves the bell created exactly one subscription.
        val subscription = server.railway.subscriptions.values.single()
        assertEquals(listOf(day.toString(), 56014, 57151), listOf(subscription.date, subscription.from, subscription.to))

        // A refused cancel leaves the day subscribed: the next tap cancels it again instead of subscribing.
        server.railway.subscriptions[subscription.id] = Railway.Subscription(subscription.id, "someone else", subscription.date, 56014, 57151, null)
        tapTheBell(day)
        waitFor(text(R.string.error_alert))
        // Putting the original back lets the next tap's cancel succeed.
        server.railway.subscriptions[subscription.id] = subscription
        tapTheBell(day)
        waitFor("Subscription cancelled")
        assertEquals(emptySet<String>(), server.railway.subscriptions.keys)
    }

    /**
     * Candidates are clickable nodes below the number's bottom edge whose centre is less than one
     * number-width from its centre. With the number centred at x 100 and 20 wide, centres strictly
     * between 80 and 120 qualify. The nearest of these is the bell, and minBy throws if none
     * qualifies.
     */
    private fun tapTheBell(day: LocalDate) {
        val number = compose.onAllNodesWithText(day.dayOfMonth.toString()).fetchSemanticsNodes().first().boundsInRoot
        val bell = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter {
            it.boundsInRoot.center.y > number.bottom && kotlin.math.abs(it.boundsInRoot.center.x - number.center.x) < number.width
        }.minBy { it.boundsInRoot.center.y }
        // The fetched nodes cannot be clicked directly, so the bell is found again as an
        // interaction by its semantics id.
        compose.onAllNodes(hasClickAction()).filterToOne(SemanticsMatcher("bell") { it.id == bell.id }).performClick()
    }
}
