package railway

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import dorbefen.JsBridge
import dorbefen.SeatSelectionWebView
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Railway
import ge.tnet.superapp.R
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

/**
 * The railway purchase path from the app's start: the search's stations and a day of the price calendar
 * open the ticket selection, which shows the server's trains; a ticket type is chosen, the order is
 * initialized on the server, the seats page's finish event opens the passenger step, and the passenger
 * sent opens the checkout of the order's payment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h2000dp")
class RailwayTicketSelectionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario
    private val day = LocalDate.now().plusDays(1)

    @Before
    fun searchTrains() {
        app.signIn()
        app.launch()
        waitFor("Railway")
        compose.onAllNodesWithText("Railway")[0].performClick()
        waitFor(text(R.string.railway_search_section_title).uppercase())
        compose.onAllNodesWithText("Tbilisi")[0].performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Batumi").performClick()
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.railway_departure_label)).performClick()
        waitFor(text(R.string.railway_calendar_departure))
        compose.waitUntil(15_000) { compose.onAllNodesWithText(day.dayOfMonth.toString()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(day.dayOfMonth.toString())[0].performClick()
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.railway_one_way_ticket)).performClick()
        waitFor(text(R.string.railway_search_section_title).uppercase())
        compose.onNodeWithText(text(R.string.search)).performClick()
        waitFor("08:00")
    }

    @After
    fun close() = app.close()

    private fun text(id: Int, vararg args: Any) = ApplicationProvider.getApplicationContext<Context>().getString(id, *args)

    private fun waitFor(text: String) = compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theSelectionInitializesTheOrderOfTheChosenTicketAndTheSeatsPageLeadsToThePassengerStep() {
        // Both trains of the day with their classes and seats left.
        compose.onNodeWithText("17:05").assertExists()
        assertEquals(2, compose.onAllNodesWithText("Second class").fetchSemanticsNodes().size)
        compose.onNodeWithText("10 seats").assertExists()

        // A one-way ticket type opens its seat options; choosing it selects it.
        compose.onNodeWithText("First class").performClick()
        waitFor("Choose your seats for 2 GEL")
        compose.onNodeWithText(text(R.string.button_choose)).performClick()
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text(R.string.button_choose)).fetchSemanticsNodes().isEmpty() }

        // Continuing holds the seat on the server and goes on to the seats page of the payment.
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        waitFor("Tbilisi - Batumi, 08:00")
        val train = server.railway.trains.first { it.identifier == "808" }
        assertEquals(9, server.railway.seatsLeft(train, day.toString(), train.classes[1]))

        // The seats page's confirm button sends its finish event through the page bridge; the passenger step opens.
        finishSeatsPage()
        waitFor(text(R.string.railway_passenger_details_screen_title))
        waitFor(text(R.string.railway_passenger_section_count, 1))

        // The passenger filled in and sent: the server keeps them on the payment, and the checkout of that payment opens.
        listOf("Nino", "Beridze", "01001012345", "555000111").forEachIndexed { i, value ->
            compose.onAllNodes(hasSetTextAction())[i].performTextInput(value)
        }
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        waitFor(text(R.string.payment_summary_screen_payment_action, "75.00 GEL"))
        val payment = server.payments.forOwner(server.users.all().single().uuid).single()
        assertEquals("01001012345", ((payment.data["passengers"] as List<*>).single() as Map<*, *>)["personal_number"])
    }

    @Test
    fun aTrainsInfoLinkShowsThatTrainsInfoSheet() {
        // The first train of the day (808, 08:00) asks its info by its schedule's train id.
        compose.onAllNodesWithText(text(R.string.train_into))[0].performClick()
        waitFor(text(R.string.railway_train_info_title))
        waitFor("08:00-13:10")
        assertEquals(true, "GET railway/train-info/t-808" in server.served)
    }

    @Test
    fun aPassengerTheServerRejectsKeepsTheStepAndItsFieldTellsWhy() {
        toThePassengerStep()
        // A phone number the server refuses (it takes 9 digits): its 422 `passengers.0.phone_number` marks that field.
        listOf("Nino", "Beridze", "01001012345", "5550").forEachIndexed { i, value ->
            compose.onAllNodes(hasSetTextAction())[i].performTextInput(value)
        }
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        // The marked field shows an info icon, which opens the server's message; the payment holds no passengers.
        val field = compose.onAllNodes(hasSetTextAction())[3].fetchSemanticsNode().boundsInRoot
        val isInfo = SemanticsMatcher("info") {
            SemanticsProperties.Role in it.config && it.boundsInRoot.center.y in field.top..field.bottom && it.boundsInRoot.center.x > field.center.x
        }
        compose.waitUntil(15_000) { compose.onAllNodes(isInfo).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, server.payments.forOwner(server.users.all().single().uuid).single().data["passengers"])
        compose.onNode(isInfo).performClick()
        waitFor("The phone number must be 9 digits.")
    }

    @Test
    fun aPassengerWithoutTheOptionalPhoneNumberGoesOnToTheCheckout() {
        toThePassengerStep()
        // The last required field typed enables Continue at once.
        listOf("Nino", "Beridze", "01001012345").forEachIndexed { i, value ->
            compose.onAllNodes(hasSetTextAction())[i].performTextInput(value)
        }
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        waitFor(text(R.string.payment_summary_screen_payment_action, "75.00 GEL"))
    }

    @Test
    fun theTemplatesSheetDeletesATemplateOnTheServerAndAnotherFillsThePassenger() {
        val owner = server.users.all().single().uuid
        server.railway.templates[owner] = mutableListOf(
            Railway.Template("tpl-1", "Giorgi", "Kapanadze", "01001054321", "555123456"),
            Railway.Template("tpl-2", "Ana", "Lomidze", "01001099999", "555654321"),
        )
        toThePassengerStep()

        // The section's templates button opens the sheet of the server's templates.
        compose.onNodeWithText(text(R.string.railway_passenger_section_templates)).performClick()
        waitFor("Lomidze")
        // The bin of a row deletes that template on the server.
        val row = compose.onNodeWithText("Lomidze", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        val bin = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter {
            SemanticsProperties.Text !in it.config && it.boundsInRoot.center.x > row.right
        }.minBy { kotlin.math.abs(it.boundsInRoot.center.y - row.top) }
        compose.onAllNodes(hasClickAction()).filterToOne(SemanticsMatcher("bin") { it.id == bin.id && it.boundsInRoot == bin.boundsInRoot }).performClick()
        compose.waitUntil(15_000) { server.railway.templates.getValue(owner).size == 1 }
        assertEquals("tpl-1", server.railway.templates.getValue(owner).single().id)

        // The sheet closes; the other template, picked from it, fills the passenger, who is sent as the template holds them.
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text(R.string.railway_passenger_section_templates)).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText(text(R.string.railway_passenger_section_templates)).performClick()
        waitFor("Giorgi")
        compose.onNodeWithText("Lomidze").assertDoesNotExist()
        compose.onNodeWithText("Giorgi").performClick()
        waitFor("01001054321")
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        waitFor(text(R.string.payment_summary_screen_payment_action, "75.00 GEL"))
        val passenger = (server.payments.forOwner(owner).single().data["passengers"] as List<*>).single() as Map<*, *>
        assertEquals(listOf("Giorgi", "Kapanadze", "01001054321"), listOf(passenger["first_name"], passenger["last_name"], passenger["personal_number"]))
    }

    @Test
    fun theTrainHeadersEditButtonOpensTheSearchWhoseSwappedStationsLoadTheReturnTrains() {
        // The header's edit button is the rightmost button on the row of the route's title.
        val title = compose.onAllNodesWithText("Tbilisi - Batumi", useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot
        val edit = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.center.y in title.top - title.height..title.bottom + title.height }
            .maxBy { it.boundsInRoot.right }
        val before = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes().map { it.id }.toSet()
        compose.onAllNodes(hasClickAction()).filterToOne(SemanticsMatcher("edit") { it.id == edit.id }).performClick()
        waitFor(text(R.string.filter_action))

        // The sheet holds the screen's search (its nodes are the new ones): the swap button sits between the two station rows.
        fun top(name: String) = compose.onAllNodesWithText(name, useUnmergedTree = true).fetchSemanticsNodes()
            .filter { it.id !in before }.minOf { it.boundsInRoot.center.y }
        val from = top("Tbilisi")
        val to = top("Batumi")
        val swap = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.id !in before && it.size.width == it.size.height && it.boundsInRoot.center.y > from + 1 && it.boundsInRoot.center.y < to - 1 }
            .single()
        compose.onAllNodes(hasClickAction()).filterToOne(SemanticsMatcher("swap") { it.id == swap.id }).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.search)).performClick()

        // The trains of the swapped route (Batumi - Tbilisi) load, and the sheet closes.
        waitFor("07:40")
        compose.onNodeWithText("08:00").assertDoesNotExist()
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text(R.string.filter_action)).fetchSemanticsNodes().isEmpty() }
    }

    /** Chooses the first class of the 08:00 train and goes through the seats page to the passenger step. */
    private fun toThePassengerStep() {
        compose.onNodeWithText("First class").performClick()
        waitFor("Choose your seats for 2 GEL")
        compose.onNodeWithText(text(R.string.button_choose)).performClick()
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text(R.string.button_choose)).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText(text(R.string.button_continue)).performClick()
        waitFor("Tbilisi - Batumi, 08:00")
        finishSeatsPage()
        waitFor(text(R.string.railway_passenger_section_count, 1))
    }

    /** Sends the event the server's seats page sends on "Confirm seats" (one way) through the web view's `Android` bridge. */
    private fun finishSeatsPage() {
        lateinit var page: SeatSelectionWebView
        compose.waitUntil(15_000) {
            var found: SeatSelectionWebView? = null
            scenario.onActivity { found = find(it.window.decorView) }
            found?.also { page = it } != null
        }
        val paymentId = shadowOf(page).lastLoadedUrl.substringAfterLast('/')
        val start = server.railway.orders.getValue(paymentId)["start"]
        val event = """{"EventType":"finishRailway","EventStatus":"success","Timer":{"Start":$start,"Duration":900,"SecondsLeft":900},"EventData":"$paymentId"}"""
        scenario.onActivity { (shadowOf(page).getJavascriptInterface("Android") as JsBridge).dispatch(event) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(view: View): SeatSelectionWebView? = view as? SeatSelectionWebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
}
