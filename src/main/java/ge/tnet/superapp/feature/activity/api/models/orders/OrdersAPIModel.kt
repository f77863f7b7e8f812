/*
 * Holds one date string and its list of order items, both required.
 */
package ge.tnet.superapp.feature.activity.api.models.orders

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrdersAPIModel(
    val date: String,
    val items: List<OrdersItemAPIModel>
)
