/*
 * Defines the actions dispatched for a payment status, each carrying the card processing type.
 * Each subclass passes its own fixed id string to Action.
 */
package payment.status

import app.ui.action2.Action
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.features.payment.models.get.status.PaymentStatusType

/**
 * type is open so each data subclass overrides it, which makes type part of that subclass's
 * equals, hashCode and copy.
 */
sealed class PaymentStatusAction(open val type: CardProcessingType, id: String): Action(id) {
    data class ToggleSubscription(override val type: CardProcessingType, val subscriptionId: String): PaymentStatusAction(type, "ToggleSubscription")
    data class TransactionStatusChanged(override val type: CardProcessingType, val status: PaymentStatusType): PaymentStatusAction(type, "TransactionStatusChanged")
    data class Success(override val type: CardProcessingType): PaymentStatusAction(type, "PaymentStatusActionsSuccess")
    data class Retry(override val type: CardProcessingType): PaymentStatusAction(type, "PaymentStatusActionsRetry")
}
