/*
 * Pairs a payment URL with its description text as an immutable value.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

data class PaymentModel(
    val url: String,
    val description: String
)
