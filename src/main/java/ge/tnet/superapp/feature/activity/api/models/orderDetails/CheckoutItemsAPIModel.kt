/*
 * Describes one checkout item of an order as it comes from the API, parsed by a generated Moshi
 * adapter. The four properties with defaults (subtype, quantity, badges, details) may be missing
 * from the JSON and then become null. Every other property must be present and non-null.
 */
package ge.tnet.superapp.feature.activity.api.models.orderDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeAPIModel
import ge.tnet.superapp.feature.activity.api.models.orders.OrderStatusField

@JsonClass(generateAdapter = true)
data class CheckoutItemsAPIModel(
    val id: String,
    val title: String,
    val media: List<ImageModel>,
    val subtype: OrderAPISubtype? = null,
    val quantity: String? = null,
    @Json(name = "price_description")
    val priceDescription: String,
    val price: String,
    @Json(name = "price_decimal")
    val priceDecimal: Double,
    val badges: List<PromoBadgeAPIModel>? = null,
    val details: DetailsAPIModel? = null,
    val status: OrderStatusField,
)
