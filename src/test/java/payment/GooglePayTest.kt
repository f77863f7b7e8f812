/*
 * Drives the order review by taps from a product's details to its payment-method sheet, picks
 * Google Pay and presses pay, while recording every action dispatched on the theme manager's bus.
 * The setup inserts a recording interceptor at index 0 of the dispatcher's private interceptor
 * list by reflection, before any test step runs. The test then checks the recorded actions and the
 * stub server: a Google Pay load was dispatched, no checkout Pay event was, the error result
 * carries WalletConstants.ERROR_CODE_UNAVAILABLE, and the payment stays pending with no card.
 */
package payment

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.args.ProductDetailsModeNavHelper
import app.navigation.args.ProductDetailsNavigation
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import backend.Payments
import ge.tnet.superapp.R
import ge.tnet.superapp.features.payment.gpay.GPayAction
import ge.tnet.superapp.features.payment.gpay.GPayResult
import com.google.android.gms.wallet.WalletConstants
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import checkout.event.CheckoutInputEvent
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Paying the order review with Google Pay from the app's start: there is no Google Pay here, so it answers unavailable and nothing is paid. */
@RunWith(RobolectricTestRunner::class)
class GooglePayTest : SignedInApp() {

    /**
     * Appended to by the interceptor while the test thread reads it in waitUntil; copy-on-write
     * lets any() iterate without a ConcurrentModificationException.
     */
    private val actions = CopyOnWriteArrayList<Action>()

    @Before
    fun launch() {
        // Every action on the app's bus, seen first.
        scenario.onActivity {
            // getDeclaredField looks only at fields declared on ActionDispatcher itself and throws
            // NoSuchFieldException if it is renamed; field.get needs themeManager to be an
            // ActionDispatcher.
            val field = ActionDispatcher::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
            // The cast is unchecked: if the field holds a read-only list, add throws
            // UnsupportedOperationException.
            @Suppress("UNCHECKED_CAST")
            (field.get(it.themeManager) as MutableList<ActionDispatcherInterceptor>).add(0, object : ActionDispatcherInterceptor {
                override val actionDispatcherInterceptorId = "GooglePayTest"
                // Returns the action unchanged, so the interceptor only records it.
                override fun onAction(action: Action): Action? = action.also { actions += it }
            })
        }
    }

    @Test
    fun theReviewsGooglePayOptionAnswersUnavailableAndNothingIsPaid() {
        val route = with(ProductDetailsModeNavHelper) { ProductDetailsNavigation.productDetailsScreenRoute("3", "Pizza") }
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        showsText(text(R.string.buying_button))
        compose.onNodeWithText(text(R.string.buying_button)).performClick()
        showsText(text(R.string.checkout_payment, "20,00"))
        compose.onNodeWithText(text(R.string.checkout_payment, "20,00")).performClick()
        val pay = text(R.string.payment_summary_screen_payment_action, "20.00 GEL")
        showsText(pay)

        compose.onNodeWithText("Payment method").performClick()
        showsText("Google Pay")
        compose.onNodeWithText("Google Pay").performClick()
        compose.onNodeWithText(text(R.string.button_choose)).performClick()
        // Waiting for the Choose button to vanish shows the sheet closed, so the next check cannot
        // match the sheet's own Google Pay row.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text(R.string.button_choose))).fetchSemanticsNodes().isEmpty() }
        showsText("Google Pay")

        compose.onNodeWithText(pay).performClick()
        // The review's button starts the Google Pay sheet (the operator takes it), not a card payment;
        // Google Pay answers unavailable (its answer comes back on the main thread: the wait lets it run).
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); actions.any { it is GPayResult.ResultError } }
        assertEquals(true, actions.any { it is GPayAction.LoadPayment })
        assertEquals(false, actions.any { it is CheckoutInputEvent.Pay })
        // The wait above ensures at least one ResultError, so first() finds one.
        assertEquals(WalletConstants.ERROR_CODE_UNAVAILABLE, actions.filterIsInstance<GPayResult.ResultError>().first().status.statusCode)
        // The payment the checkout created on the stub server for this user.
        val payment = server.payments.forOwner(user).first()
        assertEquals(Payments.PENDING, payment.status)
        assertEquals(null, payment.cardId)
    }
}
