/*
 * One order-details section with a required id, type and item list, plus an optional icon and
 * title.
 */
package ge.tnet.superapp.feature.activity.api.models.orderDetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalDetailsSectionAPIModel(
    val id: String,
    val type: OrderDetailsAPIType,
    val icon: String?,
    val title: String?,
    val data: List<AdditionalDetailsDataItemAPIModel>
)
