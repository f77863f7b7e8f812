package payment

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.args.ProductDetailsModeNavHelper
import app.navigation.args.ProductDetailsNavigation
import app.ui.action2.NavigateAction
import ge.tnet.superapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The checkout options from the app's start: a signed-in user's Buy on a product, its quantity, then the review or the out-of-stock dialog. */
@RunWith(RobolectricTestRunner::class)
class CheckoutOptionsTest : SignedInApp() {


    /** Buy on Pizza (20 GEL) opens its options; the increase button takes it to two. */
    private fun buyTwoPizzas() {
        val route = with(ProductDetailsModeNavHelper) { ProductDetailsNavigation.productDetailsScreenRoute("3", "Pizza") }
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        showsText(text(R.string.buying_button))
        compose.onNodeWithText(text(R.string.buying_button)).performClick()
        showsText(text(R.string.checkout_payment, "20,00"))
        // The stepper's increase button: the clickable right of its count, on the count's line.
        val count = compose.onNode(hasText("1")).fetchSemanticsNode().boundsInRoot
        val buttons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val increase = buttons.indexOfFirst { b ->
            b.boundsInRoot.left >= count.right && b.boundsInRoot.top <= count.center.y && b.boundsInRoot.bottom >= count.center.y
        }
        compose.onAllNodes(hasClickAction())[increase].performClick()
        showsText(text(R.string.checkout_payment, "40,00"))
    }

    @Test
    fun buyingAProductChoosesItsQuantityThenReviewsTheOrder() {
        buyTwoPizzas()
        compose.onNodeWithText(text(R.string.checkout_payment, "40,00")).performClick()
        showsText(text(R.string.payment_summary_screen_payment_action, "40.00 GEL"))
        assertEquals(2, server.payments.forOwner(user).first().items.single().quantity)
    }

    @Test
    fun anOutOfStockQuantityOpensTheDialogAndBackToTheOptions() {
        server.paymentFlow.stock["3"] = 1
        buyTwoPizzas()
        compose.onNodeWithText(text(R.string.checkout_payment, "40,00")).performClick()
        showsText("Only 1 of Pizza left.")
        compose.onNodeWithText(text(R.string.button_understood)).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Only 1 of Pizza left.")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText(text(R.string.checkout_payment, "40,00")).assertExists()
    }
}
