package paymentresult

import app.ui.action2.Action

/** The outcome of a payment flow that finishes outside the checkout screen. */
sealed class PaymentResultAction(id: String) : Action(id) {
    object Completed : PaymentResultAction("PaymentResultCompleted")
}
