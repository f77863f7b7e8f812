/*
 * One chart point: a created_at string paired with a Float value, both required.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.chart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PetrolChartItemsAPIModel(
    @Json(name = "created_at")
    val createdAt: String,
    val value: Float,
)
