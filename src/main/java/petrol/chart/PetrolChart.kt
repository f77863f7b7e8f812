package petrol.chart

import ge.tnet.superapp.features.petrol.analytics.api.models.chart.PetrolAnalyticsChartAPIModel

/**
 * One fuel price's history for the statistics chart: the points in date order, the value range
 * and the step of the value axis.
 */
data class PetrolChart(
    val points: List<Point>,
    val min: Float,
    val max: Float,
    val stepSize: Float,
) {
    data class Point(val date: String, val value: Float)
}

fun PetrolAnalyticsChartAPIModel.toPetrolChart(): PetrolChart =
    PetrolChart(
        points = items.map { PetrolChart.Point(it.createdAt, it.value) },
        min = chartRange.min,
        max = chartRange.max,
        stepSize = stepSize,
    )
