/*
 * Carries a payment info entry's id, title, description and destination title, plus the
 * destination model it points to.
 */
package ge.tnet.superapp.features.payment.presentation.paymentStatus.models

data class PaymentInfoStateModel(
    val id: String,
    val title: String,
    val description: String,
    val destinationTitle: String,
    val destination: PaymentInfoDestinationStateModel
)
