package payment

import android.webkit.WebView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.InjectableApplication
import app.navigation.args.ProductDetailsModeNavHelper
import app.navigation.args.ProductDetailsNavigation
import app.payment.status.JsMessageBridge
import app.start.Device
import app.ui.action2.NavigateAction
import backend.Products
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
import org.robolectric.Shadows.shadowOf

/**
 * Buying a ticket from the app's start: Buy on a product sold on a web page goes through its queue
 * (Queue-it) and opens the ticket page with the queue's token; the page's reservation is registered
 * with the payment.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseTicketTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var user: String

    @Before
    fun launch() {
        server = StubServer().start()
        Device.prepare()
        server.products.add(Products.Product("7", "Concert", 50.0, "food", "meals", webViewPath = "tickets/7", queueEventId = "concert"))
        val app = ApplicationProvider.getApplicationContext<InjectableApplication>().generatedComponent() as AppComponent
        val account = server.users.create("secret", mapOf("phone" to "555000111"))
        user = account.uuid
        app.appPreferences.get().isPhoneNumberVerified = true
        app.appPreferences.get().temporalSessionToken = server.users.issueToken(account)
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)

    private fun webView(): WebView? {
        var found: WebView? = null
        scenario.onActivity { activity ->
            fun walk(v: android.view.View) {
                if (v is WebView && found == null) found = v
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(activity.window.decorView)
        }
        return found
    }

    @Test
    fun buyingATicketPassesTheQueueAndReservesOnTheTicketPage() {
        val route = with(ProductDetailsModeNavHelper) { ProductDetailsNavigation.productDetailsScreenRoute("7", "Concert") }
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text(R.string.buying_button))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text(R.string.buying_button)).performClick()

        // The ticket page opens with the token the queue gave.
        compose.waitUntil(10_000) { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val page = webView()!!
        val url = shadowOf(page).lastLoadedUrl
        assertTrue(url, url.startsWith("${server.baseUrl}tickets/7?theme=light&queueit_token=concert~"))

        // The page reports its reservation; the app registers it with the payment.
        val payment = server.payments.forOwner(user).first()
        scenario.onActivity {
            (shadowOf(page).getJavascriptInterface("Android") as JsMessageBridge).dispatch(
                """{"EventStatus":"success","EventType":"finishReservation","Timer":{"Start":100,"Duration":600,"SecondsLeft":600},"EventData":{"Id":"R1"}}"""
            )
        }
        compose.waitUntil(10_000) { payment.data["reservation_key"] == "R1" }
        assertEquals("Concert", payment.title)
    }
}
