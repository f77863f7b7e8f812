package payment

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import app.navigation.args.PaymentStatusScreenRoute
import app.ui.action2.NavigateAction
import backend.Payments
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.CardProcessingType
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment status screen from the app's start: paying the order review, and a paid ticket's railway subscription. */
@RunWith(RobolectricTestRunner::class)
class PaymentStatusTest : SignedInApp() {


    @Test
    fun payingTheReviewShowsThePaymentStatusUntilTheBankSettlesIt() {
        server.cartCheckout.put(user, "1", 1) // 1 x Phone X at 1200
        server.cartCheckout.put(user, "3", 2) // 2 x Pizza at 20; with two lines both start selected
        scenario.onActivity { it.themeManager.dispatch(NavigateAction("Cart")) }
        val checkOut = hasText(text(R.string.cart_screen_buy_button, ""), substring = true)
        compose.waitUntil(10_000) { compose.onAllNodes(checkOut).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(checkOut).performClick()
        showsText(text(R.string.payment_summary_screen_payment_action, "1240.00 GEL"))

        // The payment option picked in its sheet (the user's saved card) is stored with the payment and shown in the review.
        server.profile.addCard(server.profile.cardsOf(user), backend.ProfileRoutes.Card("c1", "4111 **** **** 1111", "visa", "12/30"))
        compose.onNodeWithText("Payment method").performClick()
        showsText("Google Pay")
        compose.onNodeWithText("4111 **** **** 1111").performClick()
        compose.onNodeWithText(text(R.string.button_choose)).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Google Pay")).fetchSemanticsNodes().isEmpty() }
        showsText("4111 **** **** 1111")
        val payment = server.payments.forOwner(user).first()
        @Suppress("UNCHECKED_CAST")
        val payload = payment.data["payload"] as MutableMap<String, String>
        assertEquals("card", payload["payment_type"])

        // The receiver and address (each shown by its own test) are on the server; a picked day reloads them.
        payload += mapOf("address_id" to "7", "first_name" to "Nino", "last_name" to "Beridze", "phone" to "555000111")
        compose.onNodeWithText("Delivery date").performClick()
        val day = LocalDate.now().plusDays(3).toString() // the free day
        showsText(day)
        compose.onNodeWithText(day).performClick()
        compose.onNodeWithText(text(R.string.button_choose)).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text(R.string.delivery_date_picker_title))).fetchSemanticsNodes().isEmpty() }
        showsText(day)

        compose.onNodeWithText(text(R.string.payment_summary_screen_payment_action, "1240.00 GEL")).performClick()
        showsText(text(R.string.cart_purchase_status_screen_pending_title))
        // The screen's first status answer (pending) is taken before the app leaves the front: one taken while paused would stop the resumed poll.
        // Taking it asks for the cart's count, so a cart fetch after the status answer shows it was taken; the semantics read runs the main looper.
        compose.waitUntil(10_000) {
            compose.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes()
            server.served.dropWhile { it != "GET payments/status" }.contains("GET users/cart")
        }
        compose.waitForIdle()

        // The bank settles the payment; the screen asks again when the app comes back to the front.
        server.payments.settle(payment.id, true)
        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        showsText(text(R.string.cart_purchase_status_screen_success_title))
        compose.onNodeWithText(text(R.string.cart_purchase_status_screen_success_confirm_button)).assertExists()
    }

    @Test
    fun aPendingPaymentIsAskedAgainWhileTheScreenStaysInFront() {
        val payment = server.payments.create(user, "Pizza", listOf(Payments.Item("Pizza", 2, 20.0)))
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(PaymentStatusScreenRoute.buildRoute(payment.id, CardProcessingType.CART))) }
        showsText(text(R.string.cart_purchase_status_screen_pending_title))
        // The first answer (pending) is taken: taking it asks for the cart's count.
        compose.waitUntil(10_000) {
            compose.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes()
            server.served.dropWhile { it != "GET payments/status" }.contains("GET users/cart")
        }

        // The bank settles the payment; the screen, never paused, asks again by itself (every 3 s of the main looper's clock).
        server.payments.settle(payment.id, true)
        val success = hasText(text(R.string.cart_purchase_status_screen_success_title))
        compose.waitUntil(10_000) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            compose.onAllNodes(success).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun aPaidTicketsRailwaySubscriptionIsSwitchedOnTheStatusScreen() {
        val offer = mapOf("id" to "sub-1", "title" to "Seat alerts", "detail" to "Tbilisi - Batumi", "switch_state" to false)
        val payment = server.payments.create(user, "Tbilisi - Batumi", listOf(Payments.Item("Ticket", 1, 30.0)),
            mapOf("railway_subscriptions" to listOf(offer)))
        server.payments.settle(payment.id, true)

        scenario.onActivity { it.themeManager.dispatch(NavigateAction(PaymentStatusScreenRoute.buildRoute(payment.id, CardProcessingType.RAILWAY))) }
        showsText(text(R.string.ticket_purchase_status_screen_success_description))
        showsText("Seat alerts")

        compose.onNode(isToggleable()).performClick()
        compose.waitUntil(10_000) { server.paymentFlow.subscriptionSwitches["sub-1"] == true }
        compose.waitUntil(10_000) { compose.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().isNotEmpty() }
    }
}
