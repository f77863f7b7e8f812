/*
 * Holds a chart's points, its axis bounds under min_max and its axis step under step_size; all
 * three are required.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.chart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PetrolAnalyticsChartAPIModel(
    val items: List<PetrolChartItemsAPIModel>,

    @Json(name = "min_max")
    val chartRange: ChartRangeAPIModel,

    @Json(name = "step_size")
    val stepSize: Float,
)
