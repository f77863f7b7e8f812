/*
 * Carries a single price value held as text.
 */
package ge.tnet.superapp.features.checkout.form.details.common.model

data class PriceDetailsStateModel(
    val price: String,
)
