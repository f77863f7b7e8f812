package app.chart

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.toArgb
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import android.graphics.DashPathEffect
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import app.chart.state.ChartComponentStateModel
import app.wrap.ColorUtils
import chartdata.LineSeries
import chartdata.LineSeriesData
import chartunits.ChartUnits
import chartview.LineChartView
import kotlin.math.abs

@Composable
fun Chart(modifier: Modifier = Modifier, configurationState: ChartComponentStateModel) {
    val itemModifier = modifier.fillMaxWidth()
    AndroidView(
        factory = { context ->
            LineChartView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                // Touch, pinch and scale are all turned off, so the chart can only be viewed.
                setTouchEnabled(false)
                setPinchZoom(false)
                setScaleEnabled(false)
                description.enabled = false

                // The label count follows the number of values but is clamped to 2..25. For
                // example, 40 values give 25 labels and 1 value gives 2.
                xAxis.labelCount = configurationState.values.size.coerceAtMost(25).coerceAtLeast(2)
                xAxis.forceLabels = true
                xAxis.drawGridLines = false
                xAxis.drawAxisLine = true

                val drawColor = configurationState.drawColor
                xAxis.gridColor = drawColor.toArgb()
                // Dashes are 25 px long with 20 px gaps, starting with no phase offset.
                xAxis.gridDashPathEffect = DashPathEffect(floatArrayOf(25f, 20f), 0f)
                xAxis.axisLineWidth = ChartUnits.dpToPx(1f)

                xAxis.position = 2
                // With a 0.5 step, the index formatter turns a half-step value such as 1.5 into
                // the name at index 1.
                xAxis.granularity = 0.5f
                xAxis.granularityEnabled = true
                xAxis.textSize = ChartUnits.dpToPx(14f)

                xAxis.valueFormatter = IndexAxisFormatter(configurationState)
                val textColor = configurationState.textColor
                xAxis.textColor = textColor.toArgb()
                xAxis.labelPadding = ChartUnits.dpToPx(20f)

                axisLeft.minOffset = ChartUnits.dpToPx(20f)
                // When customAxisValue is set, the left axis takes both bounds from the state.
                // Otherwise the chart chooses both bounds itself.
                if (configurationState.customAxisValue) {
                    axisLeft.apply {
                        customMaxEnabled = true
                        customMax = configurationState.axisMaximum
                        axisRange = abs(this.customMin - customMax)
                        customMinEnabled = true
                        customMin = configurationState.axisMinimum
                        // The range is taken again once both bounds hold the state's values.
                        axisRange = abs(customMax - customMin)
                    }
                } else {
                    axisLeft.apply {
                        customMinEnabled = false
                        customMaxEnabled = false
                    }
                }



                axisLeft.textSize = ChartUnits.dpToPx(14f)
                axisLeft.labelCount = 5
                axisLeft.forceLabels = true
                axisLeft.granularity = configurationState.axisLeftGranularity
                axisLeft.granularityEnabled = true
                axisLeft.granularityEnabled = true
                axisLeft.drawAxisLine = false
                axisLeft.drawGridLines = true
                axisLeft.lineDashPathEffect = DashPathEffect(floatArrayOf(25f, 20f), 0f)
                axisLeft.drawZeroLine = false
                axisLeft.valueFormatter = DecimalAxisFormatter()
                axisLeft.textColor = textColor.toArgb()

                axisRight.enabled = false
                legend.enabled = false

                val dataSets = ArrayList<LineSeries>()
                val set1 = LineSeries(configurationState.values).apply {
                    val lineColor = drawColor.toArgb()
                    // colors may be null on a new series, so it is created first. It is then
                    // cleared and holds only the line color.
                    if (colors == null) {
                        colors = ArrayList()
                    }
                    colors.clear()
                    colors.add(lineColor)
                    // The fill goes from the draw color at half alpha at the top to transparent at
                    // the bottom.
                    fillDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            ColorUtils.withAlpha(drawColor, 0.5f).toArgb(),
                            ColorUtils.transparent.toArgb()
                        )
                    )

                    mode = 3
                    drawFilled = true
                    drawValues = false
                    drawCircles = false
                }

                dataSets.add(set1)
                val data = LineSeriesData(dataSets)
                // invalidate is called after setData so the view redraws with the new series.
                setData(data)
                invalidate()
            }
        },
        modifier = itemModifier
    )
}
