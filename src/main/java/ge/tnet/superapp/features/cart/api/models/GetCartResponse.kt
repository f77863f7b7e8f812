/*
 * Moshi model of the whole cart: its id, the total_items count, its item lines and an optional
 * promotion banner.
 */
package ge.tnet.superapp.features.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * userID and deviceID both default to null, so either may be absent from the JSON.
 */
@JsonClass(generateAdapter = false)
data class GetCartResponse(
    val id: String,
    @Json(name = "user_id")
    val userID: String? = null,
    @Json(name = "device_id")
    val deviceID: String? = null,
    @Json(name = "total_items")
    val totalItems: Int,
    val items: List<CartItemResponse>,
    @Json(name = "promotion_banner")
    val promotionBanner: PromotionBannerResponse? = null,
)
