/*
 * Holds the optional price fields of a dashboard item, each defaulting to null. The @Json names
 * map the snake_case keys that its JSON adapter reads and writes.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardSectionItemPriceApiModel(
    val price: String? = null,
    @Json(name = "discounted_price") val discountedPrice: String? = null,
    @Json(name = "discounted_percent") val discountedPercent: String? = null,
    val currency: String? = null,
    @Json(name = "price_description") val priceDescription: String? = null,
    @Json(name = "has_more_price_options") val hasMorePriceOptions: Boolean? = null,
)
