/*
 * Defines the payment screen's actions as a sealed set of Action subclasses, each passing a fixed
 * string as its action id.
 */
package app.payment.model2

import app.state.ChangeDirection
import app.ui.action2.Action

sealed class PaymentEvent(actionId: String?) : Action(actionId) {

    data class ProductQuantityOnClick(
        val optionId: String,
        val type: ChangeDirection
    ) : PaymentEvent("ProductQuantityOnClick")

    object CheckoutClicked : PaymentEvent("Checkout")

    object RefreshData : PaymentEvent("RefreshData")
}
