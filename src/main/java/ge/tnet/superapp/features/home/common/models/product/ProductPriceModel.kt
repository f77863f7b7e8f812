/*
 * Holds a product's price strings and currency for Moshi JSON mapping. Only currency is required
 * and non-null, and priceDescription defaults to null when its key is missing.
 */
package ge.tnet.superapp.features.home.common.models.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPriceModel(
	val price: String?,
	@Json(name = "discounted_price")
	val discountedPrice: String?,
	@Json(name = "discounted_percent")
	val discountedPercent: String?,
	val currency: String,
	@Json(name = "has_more_price_options")
	val hasMorePriceOptions: Boolean?,
	@Json(name = "price_description")
	val priceDescription: String? = null
)
