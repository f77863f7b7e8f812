package petrol.chart

import ge.tnet.superapp.features.petrol.analytics.api.models.chart.PetrolAnalyticsChartAPIModel
import com.github.mikephil.charting.data.Entry

/**
 * One fuel price's history for the statistics chart, as the sheet draws it: the dates under the
 * x axis, one point per date (x is the date's index), and the value axis' bounds and step.
 */
data class PetrolChart(
    val valueNames: List<String>,
    val values: List<Entry>,
    val axisMaximum: Float,
    val axisMinimum: Float,
    val axisLeftGranularity: Float,
)

fun PetrolAnalyticsChartAPIModel.toPetrolChart(): PetrolChart =
    PetrolChart(
        valueNames = items.map { it.createdAt },
        values = items.mapIndexed { index, item -> Entry(index.toFloat(), item.value) },
        axisMaximum = chartRange.max,
        axisMinimum = chartRange.min,
        axisLeftGranularity = stepSize,
    )
