/*
 * Holds the checkout detail rows together with the full amount as text.
 */
package ge.tnet.superapp.features.payment.models.checkout.details

data class CheckoutDetailsStateModel(
    val items: List<DetailStateModel>,
    val fullAmount: String,
)
