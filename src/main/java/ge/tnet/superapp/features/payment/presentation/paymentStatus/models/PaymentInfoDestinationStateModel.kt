/*
 * Pairs a destination kind with an identifier string that says which destination a payment info
 * entry points to.
 */
package ge.tnet.superapp.features.payment.presentation.paymentStatus.models

data class PaymentInfoDestinationStateModel(
    val value: PaymentInfoDestinationType,
    val identifier: String
)
