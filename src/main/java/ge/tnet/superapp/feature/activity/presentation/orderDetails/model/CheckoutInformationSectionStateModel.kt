/*
 * Groups the order's checkout item rows under a title and an icon, both optional.
 */
package ge.tnet.superapp.feature.activity.presentation.orderDetails.model

data class CheckoutInformationSectionStateModel(
    val id: String,
    val title: String? = null,
    val icon: String? = null,
    val data: List<CheckoutItemsStateModel>
)
