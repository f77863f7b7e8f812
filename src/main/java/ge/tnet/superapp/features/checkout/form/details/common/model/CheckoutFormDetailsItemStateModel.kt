/*
 * Holds one selectable option's display data, its category, and whether it is selected.
 */
package ge.tnet.superapp.features.checkout.form.details.common.model

data class CheckoutFormDetailsItemStateModel(
    val id: String,
    val dataKey: CheckoutFormDetailsItemType,
    val iconUrl: String?,
    val price: String?,
    val value: String,
    val title: String,
    val isSelected: Boolean,
)
