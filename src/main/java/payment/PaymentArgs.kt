package payment

import ge.tnet.superapp.core.data.model.CardProcessingType

/** The payment a screen works on: its id, what kind of purchase it is, and its timeout in seconds. */
data class PaymentArgs(
    val paymentId: String,
    val cardProcessingType: CardProcessingType,
    val timeoutTimestamp: Long,
)
