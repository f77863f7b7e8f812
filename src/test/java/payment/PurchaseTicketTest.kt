package payment

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.args.ProductDetailsModeNavHelper
import app.navigation.args.ProductDetailsNavigation
import app.payment.status.JsMessageBridge
import app.ui.action2.NavigateAction
import backend.Products
import ge.tnet.superapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
class PurchaseTicketTest : SignedInApp() {

    @Before
    fun launch() {
        server.products.add(Products.Product("7", "Concert", 50.0, "food", "meals", webViewPath = "tickets/7", queueEventId = "concert"))
    }

    @Test
    fun buyingATicketPassesTheQueueAndReservesOnTheTicketPage() {
        val route = with(ProductDetailsModeNavHelper) { ProductDetailsNavigation.productDetailsScreenRoute("7", "Concert") }
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text(R.string.buying_button))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text(R.string.buying_button)).performClick()

        // The ticket page opens with the token the queue gave.
        compose.waitUntil(10_000) { started.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val page = started.webView()!!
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
