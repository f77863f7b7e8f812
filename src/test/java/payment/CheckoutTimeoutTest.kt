package payment

import android.os.Looper
import androidx.compose.ui.test.hasText
import app.navigation.args.CheckoutScreenRoute
import app.ui.action2.NavigateAction
import backend.Payments
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.CardProcessingType
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The order review's time limit from the app's start: once it runs out, the timeout dialog opens over the review. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTimeoutTest : SignedInApp() {


    @Test
    fun theReviewsTimeRunningOutOpensTheTimeoutDialog() {
        val payment = server.payments.create(user, "Pizza", listOf(Payments.Item("Pizza", 1, 20.0)), mapOf("product_ids" to listOf("3")))
        // A limit already past: the review loads, then its timer ends.
        val route = CheckoutScreenRoute.buildRoute(title = "Pizza", paymentId = payment.id, cardProcessingType = CardProcessingType.PRODUCTS,
            timeoutTimestamp = System.currentTimeMillis() / 1000 - 1)
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        showsText(text(R.string.payment_summary_screen_payment_action, "20.00 GEL"))
        val timeout = text(R.string.timeout_dialog_title)
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            compose.onAllNodes(hasText(timeout)).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
