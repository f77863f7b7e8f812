package railway

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import dorbefen.JsBridge
import dorbefen.SeatSelectionWebView
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.InjectableApplication
import app.start.Device
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The railway purchase path from the app's start: the search's stations and a day of the price calendar
 * open the ticket selection, which shows the server's trains; a ticket type is chosen and the order is
 * initialized on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h2000dp")
class RailwayTicketSelectionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>
    private val sent = CopyOnWriteArrayList<Action>()
    private val day = LocalDate.now().plusDays(1)

    @Before
    fun searchTrains() {
        server = StubServer().start()
        Device.prepare()
        val app = ApplicationProvider.getApplicationContext<InjectableApplication>().generatedComponent() as AppComponent
        val user = server.users.create("secret", mapOf("phone" to "555000111"))
        app.appPreferences.get().isPhoneNumberVerified = true
        app.appPreferences.get().temporalSessionToken = server.users.issueToken(user)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // The delegates send on the app's bus, the screens on the activity's.
        scenario.onActivity { listOf(it.themeManager, app.environment.get()).distinct().forEach(::watch) }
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
    fun close() {
        scenario.close()
        server.stop()
    }

    /** Records the bus's actions; the checkout belongs to its own area's tests, so going there stops here. */
    private fun watch(bus: ActionDispatcher) {
        val field = ActionDispatcher::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (field.get(bus) as MutableList<ActionDispatcherInterceptor>).add(0, object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "RailwayTicketSelectionTest"
            override fun onAction(action: Action): Action? {
                sent += action
                return action.takeUnless { it is NavigateAction && it.destination.startsWith("CheckoutScreen") }
            }
        })
    }

    private fun text(id: Int, vararg args: Any) = ApplicationProvider.getApplicationContext<Context>().getString(id, *args)

    private fun waitFor(text: String) = compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun navigations() = sent.filterIsInstance<NavigateAction>().map { it.destination }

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
