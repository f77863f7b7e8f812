/*
 * Describes one order item. Description, status and image may be null, while id, title, amount and
 * quantity are required strings.
 */
package ge.tnet.superapp.feature.activity.api.models.orders

import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel

@JsonClass(generateAdapter = true)
data class OrdersItemAPIModel(
    val id: String,
    val title: String,
    val description: String?,
    val amount: String,
    val quantity: String,
    val status: OrderStatusField?,
    val image: ImageModel?
)
