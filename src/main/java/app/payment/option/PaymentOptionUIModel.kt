/*
 * Immutable display data for one payment option, compared by value.
 */
package app.payment.option

data class PaymentOptionUIModel(
    val id: String,
    val title: String,
    val type: String,
    val isMain: Boolean,
    val iconUrl: String
)
