package checkout

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.action2.NavigateAction
import checkout.event.CheckoutInputEvent
import ge.tnet.superapp.R
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.SignedInApp

/** The order review opens the checkout consent popup; the answer goes to the server and the order goes on to payment. */
@RunWith(RobolectricTestRunner::class)
class CheckoutConsentTest : SignedInApp() {

    private fun checkOutToThePopup() {
        server.perms.consentAnswers.clear() // this user has not answered the checkout's consent yet
        server.cartCheckout.put(user, "1", 1) // 1 x Phone X at 1200
        server.cartCheckout.put(user, "3", 2) // 2 x Pizza at 20; with two lines both start selected
        scenario.onActivity { it.themeManager.dispatch(NavigateAction("Cart")) }
        val checkOut = hasText(text(R.string.cart_screen_buy_button, ""), substring = true)
        compose.waitUntil(10_000) { compose.onAllNodes(checkOut).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(checkOut).performClick()
        showsText("Marketing consent") // the server's UserCheckOut document, over the review
    }

    /** Fills the order's fields on the server, reloads the review and pays: the payment status follows. */
    private fun payTheOrder() {
        showsText("Phone X") // the review's first load is in: an answer of it taken after the reload below would show the empty order
        val payment = server.payments.forOwner(user).first()
        server.cartCheckout.fill(payment, mapOf("payment_type" to "card", "address_id" to "7", "first_name" to "Nino",
            "last_name" to "Beridze", "phone" to "555000111", "delivery_date" to LocalDate.now().plusDays(3).toString()))
        scenario.onActivity { it.themeManager.dispatch(CheckoutInputEvent.Refresh) }
        compose.waitForIdle() // the review drops the amount until the reloaded details come, so the amount below is the new one
        showsText(text(R.string.payment_summary_screen_payment_action, "1240.00 GEL"))
        compose.onNodeWithText(text(R.string.payment_summary_screen_payment_action, "1240.00 GEL")).performClick()
        showsText(text(R.string.cart_purchase_status_screen_pending_title))
    }

    @Test
    fun declineIsRecordedAndTheOrderGoesOn() {
        checkOutToThePopup()
        compose.onNodeWithText("Decline").performClick()
        compose.waitUntil(10_000) { server.perms.consentAnswers.isNotEmpty() }
        compose.onNodeWithText("Marketing consent").assertDoesNotExist()
        server.perms.consentAnswers.single().let { assertEquals(listOf(user, 2, 0), listOf(it.owner, it.version, it.status)) }
        payTheOrder()
    }

    @Test
    fun acceptIsRecordedOnceAndTheOrderGoesOn() {
        checkOutToThePopup()
        scenario.onActivity { it.themeManager.dispatch(consent.event.ConsentEvent.AcceptClicked) }
        compose.waitUntil(10_000) { server.perms.consentAnswers.isNotEmpty() }
        server.perms.consentAnswers.single().let { assertEquals(listOf(user, 2, 1), listOf(it.owner, it.version, it.status)) }
        payTheOrder()
    }
}
