package publicservices

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performTextInput
import payment.SignedInApp
import app.navigation.actions2.LinkAction
import app.ui.action2.NavigateAction
import backend.Payments
import org.junit.Assert.assertEquals
import app.navigation.args.PaymentStatusScreenRoute
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.CardProcessingType
import kotlinx.coroutines.runBlocking
import orderdetails.OrderDetailsScreenActions
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reservation's time from the app's start: a sent form's time is booked, a booking is moved. */
@RunWith(RobolectricTestRunner::class)
class ReservationTimeJobsTest : SignedInApp() {

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private val reservations get() = server.cars.reservations

    private val app: app.di.AppComponent
        get() = androidx.test.core.app.ApplicationProvider.getApplicationContext<app.di.InjectableApplication>().generatedComponent() as app.di.AppComponent

    @Test
    fun aSentFormsTimeIsPickedAndBookedThenItsFeeOpens() {
        compose.waitForIdle()
        scenario.onActivity { it.themeManager.dispatch(LinkAction.DeepLinkAction("https://products.example/?type=publicservices")) }
        compose.waitForIdle()
        waitForText("Transport")
        compose.onNodeWithText("Transport").performClick()
        waitForText("Driving licence exam")
        compose.onNodeWithText("Driving licence exam").performClick()
        waitForText("Applicant")
        listOf("Nino", "Beridze", "01001012345", "555123456").forEachIndexed { i, text ->
            compose.onAllNodes(hasSetTextAction())[i].performTextInput(text)
            compose.waitForIdle()
        }
        compose.onNodeWithText("Continue").performClick()
        // The time screen lists the next working days' times of the fee's payment.
        waitForText("Select reservation time")
        waitForText("11:00")
        val payment = server.payments.forOwner(user).single()
        compose.onAllNodesWithText("11:00")[1].performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Make reservation").performClick()
        compose.waitUntil(10_000) { reservations.bookings.containsValue(payment.id) }
        assertEquals("${reservations.workingDays()[1]} 11:00", reservations.bookings.entries.single { it.value == payment.id }.key)
        // Booked, the fee's checkout opens.
        waitForText("1 x 30.00 GEL")
    }

    @Test
    fun aBookedTimeIsMovedAfterTheChangeIsConfirmed() {
        val payment = server.payments.create(user, "ID card", listOf(Payments.Item("ID card fee", 1, 15.0)), mapOf("service_id" to "svc-id-card"))
        val first = reservations.workingDays().first()
        reservations.bookings["$first 10:00"] = payment.id
        compose.waitForIdle()
        scenario.onActivity { it.themeManager.dispatch(NavigateAction("SelectReservationTimeScreen?paymentId=${payment.id}")) }
        compose.waitForIdle()
        waitForText("14:00")
        compose.onAllNodesWithText("14:00")[0].performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Make reservation").performClick()
        // A booked payment asks before its booking moves.
        waitForText("Change order dialog: $first 10:00")
        assertEquals(payment.id, reservations.bookings["$first 10:00"])
        compose.onNodeWithText("Yes").performClick()
        compose.waitUntil(10_000) { reservations.bookings["$first 14:00"] == payment.id }
        assertEquals(listOf("$first 14:00"), reservations.bookings.filterValues { it == payment.id }.keys.toList())
    }

    @Test
    fun aBookingsReceiptFromItsPaymentStatusOffersToChangeTheReservation() {
        val payment = server.payments.create(user, "ID card", listOf(Payments.Item("ID card fee", 1, 15.0)), mapOf("service_id" to "svc-id-card"))
        val first = reservations.workingDays().first()
        reservations.bookings["$first 10:00"] = payment.id
        server.payments.settle(payment.id, true)
        compose.waitForIdle()
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(PaymentStatusScreenRoute.buildRoute(payment.id, CardProcessingType.QUEUE_RESERVATION))) }
        // The paid booking's status offers the order history, whose row opens the order's details.
        waitForText(text(R.string.button_my_order_history))
        compose.onNodeWithText(text(R.string.button_my_order_history)).performClick()
        waitForText("ID card")
        compose.onAllNodesWithText("ID card")[0].performClick()
        compose.waitUntil(10_000) { server.served.contains("GET users/orders/detail/${payment.id}") }
        // The details screen draws no checkout items (only the extra details), so the booking's item is tapped
        // as its action, with the item as the app reads it from the server.
        val item = runBlocking { app.purchaseAndPaymentHistoryRepository.get().getOrdersDetails(payment.id) }.getOrThrow()!!.checkoutItems.data.single()
        scenario.onActivity { it.themeManager.dispatch(OrderDetailsScreenActions.OnItemClick(item.details!!, item.subtype)) }
        // A public-service order's receipt offers to change its reservation: a later time, confirmed, moves the booking
        // and the app ends on that order's details (its refresh button would show the error page).
        waitForText(text(R.string.receipts_picker_screen_change_reservation))
        // The receipt's loader covers its button until the page has loaded.
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("loader")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText(text(R.string.receipts_picker_screen_change_reservation)).performClick()
        waitForText("14:00")
        compose.onAllNodesWithText("14:00")[0].performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Make reservation").performClick()
        waitForText("Change order dialog: $first 10:00")
        compose.onNodeWithText("Yes").performClick()
        compose.waitUntil(10_000) { reservations.bookings["$first 14:00"] == payment.id }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Make reservation").fetchSemanticsNodes().isEmpty() }
        waitForText("ID card")
        assertEquals(0, compose.onAllNodesWithText(text(R.string.button_refresh)).fetchSemanticsNodes().size)
        assertEquals(listOf("GET users/orders/detail/${payment.id}"), server.served.filter { it.startsWith("GET users/orders/detail/") }.distinct())
    }
}
