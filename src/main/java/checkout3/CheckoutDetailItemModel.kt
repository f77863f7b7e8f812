/*
 * Pairs a title string with a value string for one checkout detail entry.
 */
package checkout3

public data class CheckoutDetailItemModel(
    val title: String,
    val value: String
)
