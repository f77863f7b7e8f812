/*
 * Holds one price history entry: an id, a name and a numeric value.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.history

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceHistoryResponse(
    val id: String,
    val name: String,
    val value: Double
)
