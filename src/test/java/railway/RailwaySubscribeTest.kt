/*
 * Signs in a user created on the server with a phone number, opens the Railway search through
 * Home, and fills the ticket availability subscriptions form. The stations are chosen on the
 * stations screen, the day in the date picker, and then the form's subscribe button is pressed.
 * The test checks the subscription the server stored, then goes back and reopens the subscriptions
 * to find it in their list. ALERTS is both the text the setup waits for and the entry tapped to
 * open the form.
 */
package railway

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import payments.PaymentsApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Subscribing to ticket availability from the subscriptions form, reached from Home's Railway tile, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h2000dp")
class RailwaySubscribeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario

    @Before
    fun openTheRailwaySearch() {
        // This phone number is the one the form is expected to show prefilled and the server to
        // store with the subscription.
        app.signIn(server.users.create("secret", mapOf("phone_number" to "555000111")))
        app.launch()
        waitFor("Railway")
        compose.onAllNodesWithText("Railway")[0].performClick()
        waitFor(ALERTS)
    }

    @After
    fun close() = app.close()

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<Context>().getString(id)

    private fun waitFor(text: String, substring: Boolean = false) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Runs the node's click action directly through semantics rather than a touch; onNodeWithText
     * fails unless exactly one node matches.
     */
    private fun tap(text: String) = compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

    /** A station field of the form opens the stations screen; part of a name finds the station, which the field then shows. */
    private fun pickStation(field: String, query: String, station: String) {
        compose.onNodeWithText(field).performClick()
        // Kutaisi appearing marks the stations list as loaded, whichever station is being picked.
        waitFor("Kutaisi")
        // onNode needs exactly one text input on the screen to type the query into.
        compose.onNode(hasSetTextAction()).performTextInput(query)
        compose.waitForIdle()
        // onLast takes the last node showing the name when more than one matches.
        compose.onAllNodesWithText(station).onLast().performClick()
        // The subscribe label back in view means the stations screen closed and the form returned.
        waitFor(text(R.string.railway_subscriptions_subscribe_label))
        compose.onNodeWithText(station).assertExists()
    }

    @Test
    fun theFormSubscribesOnTheServerAndTheListShowsTheSubscription() {
        tap(ALERTS)
        waitFor("Phone number")
        compose.onNodeWithText("555000111").assertExists()

        pickStation("From", "bat", "Batumi")
        pickStation("To", "tbi", "Tbilisi")
        val day = LocalDate.now()
        compose.onNodeWithText("Date").performClick()
        // The picker's day cells read like "Fri, 18 Dec, 2026".
        compose.onNode(hasText(" ${day.dayOfMonth} ", substring = true) and hasClickAction()).performClick()
        compose.onNodeWithText(text(android.R.string.ok)).performClick()
        compose.waitForIdle()

        // The form's button (the tab above the form has the same label).
        compose.onAllNodesWithText(text(R.string.railway_subscriptions_subscribe_label)).onLast().performClick()
        // Polls the server rather than the screen, so the assertions run only after the subscribe
        // request has arrived.
        compose.waitUntil(15_000) { server.railway.subscriptions.size == 1 }
        val sub = server.railway.subscriptions.values.single()
        // From was Batumi and To Tbilisi, so from is expected as 57151 and to as 56014; the ids
        // become strings so one list can hold them with the date and phone.
        assertEquals(listOf(day.toString(), "57151", "56014", "555000111"), listOf(sub.date, "${sub.from}", "${sub.to}", sub.phone))
        waitFor("Subscribed")

        // Back on the search, the subscriptions open again with the new one in their list.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor(ALERTS)
        tap(ALERTS)
        waitFor(text(R.string.railway_subscriptions_list_label))
        compose.onNodeWithText(text(R.string.railway_subscriptions_list_label)).performClick()
        waitFor("Batumi - Tbilisi", substring = true)
        compose.onNodeWithText(day.toString()).assertExists()
    }

    private companion object {
        const val ALERTS = "Ticket availability alerts"
    }
}
