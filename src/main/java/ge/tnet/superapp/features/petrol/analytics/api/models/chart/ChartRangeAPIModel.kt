/*
 * Holds a chart's max and min bounds, parsed from JSON.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.chart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartRangeAPIModel(
    val max: Float,
    val min: Float,
)
