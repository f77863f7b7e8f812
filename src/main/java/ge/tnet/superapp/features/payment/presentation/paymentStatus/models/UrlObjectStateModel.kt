/*
 * Presentation-side copy of a payment-status URL and its opening type.
 */
package ge.tnet.superapp.features.payment.presentation.paymentStatus.models

data class UrlObjectStateModel(
    val url: String,
    val type: UrlObjectType,
)
