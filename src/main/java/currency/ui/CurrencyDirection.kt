package currency.ui

/**
 * A side of the converter: the currency converted from or the one converted to. The converter's
 * inputs and its currency pickers are chosen by it.
 */
enum class CurrencyDirection {
    FROM,
    TO,
}
