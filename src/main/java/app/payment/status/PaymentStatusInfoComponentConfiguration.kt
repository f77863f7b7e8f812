package app.payment.status

/**
 * Text for PaymentStatusInfo: title and description on the left, destinationTitle on the right.
 */
data class PaymentStatusInfoComponentConfiguration(
    val title: String,
    val description: String,
    val destinationTitle: String,
)
