/*
 * Describes a product's price as read from JSON. The prices and the discount are nullable text,
 * currency is required, and priceDescription becomes null when its key is absent.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.products

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPriceAPIModel(
    val price: String?,
    @Json(name = "discounted_price") val discountedPrice: String?,
    @Json(name = "discounted_percent") val discountedPercent: String?,
    val currency: String,
    @Json(name = "has_more_price_options") val hasMorePriceOptions: Boolean?,
    @Json(name = "price_description") val priceDescription: String? = null,
)
