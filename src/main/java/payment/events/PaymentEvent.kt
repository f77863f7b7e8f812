/*
 * Payment screen actions, each tagged with a fixed actionId string passed to Action. Option events
 * carry the chosen option's id.
 */
package payment.events

import app.ui.action2.Action

sealed class PaymentEvent(actionId: String?) : Action(actionId) {
    data class PaymentOptionSelected(val paymentOptionId: String): PaymentEvent("PaymentOptionSelected")
    data class PaymentOptionSubmitted(val paymentOptionId: String, val paymentOptionType: String): PaymentEvent("PaymentOptionSubmitted")
    /**
     * Its actionId is ConfirmPaymentOptionSelection, which differs from the object's name.
     */
    object ConfirmSelection: PaymentEvent("ConfirmPaymentOptionSelection")
    object Retry: PaymentEvent("Retry")
}
