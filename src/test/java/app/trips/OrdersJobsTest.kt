package app.trips

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.InjectableApplication
import app.start.Device
import app.ui.action2.NavigateAction
import backend.Payments
import backend.StubServer
import ge.tnet.superapp.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The orders jobs, from the app's start: MainActivity, then the app's own route, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class OrdersJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var owner: String

    @Before
    fun launch() {
        server = StubServer().start()
        Device.prepare()
        val app = ApplicationProvider.getApplicationContext<InjectableApplication>().generatedComponent() as AppComponent
        val user = server.users.create("secret", mapOf("phone" to "555000111"))
        owner = user.uuid
        app.appPreferences.get().isPhoneNumberVerified = true
        app.appPreferences.get().temporalSessionToken = server.users.issueToken(user)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    private fun open(route: String) {
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        compose.waitForIdle()
    }

    private fun waitForText(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).assertIsDisplayed()
    }

    @Test
    fun orderDetailsShowTheOrderFromTheServer() {
        val order = server.payments.create(owner, "Tbilisi - Batumi tickets", listOf(Payments.Item("Seat 12", 1, 35.0)))
        open("OrderDetailsScreen?orderId=${order.id}")
        waitForText("Tbilisi - Batumi tickets")
    }

    @Test
    fun anUnknownOrderShowsTheErrorPageWithRefresh() {
        open("OrderDetailsScreen?orderId=nope")
        waitForText(ApplicationProvider.getApplicationContext<android.content.Context>().getString(ge.tnet.superapp.R.string.button_refresh))
    }
}
