/*
 * One checkout-information section with a required id, type and checkout item list, plus an
 * optional icon and title.
 */
package ge.tnet.superapp.feature.activity.api.models.orderDetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutInformationSectionAPIModel(
    val id: String,
    val type: OrderDetailsAPIType,
    val icon: String?,
    val title: String?,
    val data: List<CheckoutItemsAPIModel>
)
