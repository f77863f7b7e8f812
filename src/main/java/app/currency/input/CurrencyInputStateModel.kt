/*
 * Holds the display state of a two-sided currency conversion input: for each side an id, a title,
 * an image, a selected flag and the amount as text.
 */
package app.currency.input

data class CurrencyInputStateModel(
    val fromCurrencyId: String,
    val fromCurrencyTitle: String,
    val fromCurrencyImage: String,
    val fromCurrencySelected: Boolean,
    val fromCurrencyAmount: String,
    val toCurrencyId: String,
    val toCurrencyTitle: String,
    val toCurrencyImage: String,
    val toCurrencySelected: Boolean,
    val toCurrencyAmount: String,
)
