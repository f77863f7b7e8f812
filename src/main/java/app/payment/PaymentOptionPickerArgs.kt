/*
 * Bundles two string identifiers and a boolean flag into one value-compared object.
 */
package app.payment

data class PaymentOptionPickerArgs(
    val selectedPaymentOptionId: String,
    val selectedPaymentType: String,
    val selectFavoriteByDefault: Boolean
)
