/*
 * Holds one history entry read from JSON, where Moshi maps the snake_case keys onto properties and
 * the manual_sale key fills discountAmount.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null, so its adapter fails if any of the eight keys is absent or null.
 */
@JsonClass(generateAdapter = true)
data class HistoryItemResponse(
    val id: String,
    @Json(name = "price_history") val priceHistory: PriceHistoryResponse,
    val name: String,
    val liters: Double,
    @Json(name = "manual_sale") val discountAmount: Double,
    @Json(name = "total_price") val totalPrice: Double,
    val icon: String,
    @Json(name = "created_at") val createdAt: String,
)
