/*
 * Holds the extra details attached to a checkout item. Only url may be omitted; every other key
 * must be present and non-null when parsed.
 */
package ge.tnet.superapp.feature.activity.api.models.orderDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.data.model.OrderType

@JsonClass(generateAdapter = true)
data class DetailsAPIModel(
    val url: String? = null,
    val title: String,
    val description: String,
    @Json(name = "image_url")
    val imageUrl: String,
    val type: OrderType,
    val extension: String,
)
