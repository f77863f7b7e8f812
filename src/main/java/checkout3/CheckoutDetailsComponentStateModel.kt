/*
 * Every field has a default, so an empty constructor gives a blank state.
 */
package checkout3

public data class CheckoutDetailsComponentStateModel(
    val icon: String? = null,
    val title: String = "",
    val detailItems: List<CheckoutDetailItemModel> = emptyList()
)
