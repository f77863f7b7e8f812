package payment

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.navigation.encodeUrlArgument
import app.ui.action2.NavigateAction
import backend.Payments
import backend.ProfileRoutes
import ge.tnet.superapp.R
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment summary from the app's start: the root graph's summary route shows what the server's payment holds and pays it with a saved card. */
@RunWith(RobolectricTestRunner::class)
class PaymentSummaryTest : SignedInApp() {

    private val nextDay = LocalDate.now().plusDays(1).toString()
    private val freeDay = LocalDate.now().plusDays(3).toString()

    /** A delivered order of two pizzas (40 GEL) with its receiver, address and the next day's delivery (10 GEL). */
    private fun openSummary(): Payments.Payment {
        server.profile.addressesOf(user) += ProfileRoutes.Address("7", "1", "Home", "Rustaveli Ave 12", null, null, null)
        val payload = ConcurrentHashMap(mapOf("first_name" to "Nino", "last_name" to "Beridze", "phone" to "555000111",
            "address_id" to "7", "delivery_date" to nextDay, "delivery_price" to "10.00"))
        val payment = server.payments.create(user, "Pizza", listOf(Payments.Item("Pizza", 2, 20.0)), mapOf("shipping" to true, "payload" to payload))
        val route = "PaymentSummaryScreen?title=Pizza,productFilterCategory=food,images=${"[]".encodeUrlArgument()},productId=3," +
            "paymentId=${payment.id},payload=${"""{"chooseOptions":[]}""".encodeUrlArgument()}"
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        return payment
    }

    /** Scrolls the summary's list to the row with [text] (the list composes only the rows in view). */
    private fun scrollTo(text: String) {
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
    }

    @Test
    fun theSummaryShowsThePaymentsAmountsReceiverAddressAndDeliveryDays() {
        openSummary()
        showsText(text(R.string.payment_summary_screen_payment_action, "50.00 GEL"))
        scrollTo("555 000 111")
        scrollTo("Rustaveli Ave 12")
        scrollTo("$nextDay - 10.00 GEL")
        scrollTo("$freeDay - 0.00 GEL")
        scrollTo("Items")
        scrollTo("40.00 GEL")
        scrollTo("Delivery")
    }

    @Test
    fun pickingADeliveryDayStoresItAndTheTotalFollows() {
        val payment = openSummary()
        showsText(text(R.string.payment_summary_screen_payment_action, "50.00 GEL"))
        scrollTo("$freeDay - 0.00 GEL")
        compose.onNodeWithText("$freeDay - 0.00 GEL").performClick()
        showsText(text(R.string.payment_summary_screen_payment_action, "40.00 GEL"))
        @Suppress("UNCHECKED_CAST")
        assertEquals(freeDay, (payment.data["payload"] as Map<String, String>)["delivery_date"])
    }

    @Test
    fun payingPicksASavedCardAndOpensThePaymentStatus() {
        server.profile.cardsOf(user) += ProfileRoutes.Card("card-1", "4111 **** **** 1000", "visa", "12/30", isMain = true)
        val payment = openSummary()
        showsText(text(R.string.payment_summary_screen_payment_action, "50.00 GEL"))
        // Pay is enabled once a delivery day is picked.
        scrollTo("$freeDay - 0.00 GEL")
        compose.onNodeWithText("$freeDay - 0.00 GEL").performClick()
        val pay = text(R.string.payment_summary_screen_payment_action, "40.00 GEL")
        showsText(pay)
        compose.onNodeWithText(pay).performClick()
        showsText("4111 **** **** 1000")
        compose.onNodeWithText(text(R.string.button_pay)).performClick()
        // The payment is sent with the picked card and the app opens its status, pending until the bank settles it.
        showsText(text(R.string.pending_state_title))
        @Suppress("UNCHECKED_CAST")
        assertEquals("card-1", (payment.data["payload"] as Map<String, String>)["card_id"])
    }
}
