/*
 * Shows a ChartComponentStateModel as a filled, non-interactive line chart inside Compose. The
 * factory creates one LineChart, and update sets every axis option again and rebuilds the data set
 * from values each time it runs, so the view follows the current state. X labels come from
 * IndexAxisFormatter, which reads each x position as an index into valueNames. Left-axis labels
 * come from DecimalAxisFormatter. drawColor colors the line, fill and grid, and textColor colors
 * all labels.
 */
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
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Utils
import kotlin.math.abs

@Composable
fun Chart(modifier: Modifier = Modifier, configurationState: ChartComponentStateModel) {
    val itemModifier = modifier.fillMaxWidth()
    AndroidView(
        factory = { context -> LineChart(context) },
        update = { chart ->
            chart.apply {
                // MATCH_PARENT makes the chart fill the width-filling AndroidView container.
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                // Touch, pinch and scale are all off, so the chart is display-only.
                setTouchEnabled(false)
                setPinchZoom(false)
                setScaleEnabled(false)
                description.isEnabled = false

                // The label count is clamped to 2..25, so 1 value gives 2 labels and 40 values
                // give 25. Passing true forces evenly spaced labels.
                xAxis.setLabelCount(configurationState.values.size.coerceAtMost(25).coerceAtLeast(2), true)
                xAxis.setDrawGridLines(false)
                xAxis.setDrawAxisLine(true)

                val drawColor = configurationState.drawColor
                xAxis.gridColor = drawColor.toArgb()
                xAxis.enableGridDashedLine(25f, 20f, 0f)
                xAxis.axisLineWidth = 1f

                xAxis.position = XAxis.XAxisPosition.BOTH_SIDED
                // A granularity of 0.5 keeps x labels at least half a unit apart.
                xAxis.granularity = 0.5f
                xAxis.isGranularityEnabled = true
                xAxis.textSize = 14f

                xAxis.valueFormatter = IndexAxisFormatter(configurationState)
                val textColor = configurationState.textColor
                xAxis.textColor = textColor.toArgb()
                xAxis.yOffset = 20f

                axisLeft.minWidth = 20f
                // The chart view is reused across updates, so bounds set earlier would persist.
                // Resetting them in the else branch lets the axis compute its range from the data
                // again.
                if (configurationState.customAxisValue) {
                    axisLeft.apply {
                        axisMaximum = configurationState.axisMaximum
                        axisMinimum = configurationState.axisMinimum
                    }
                } else {
                    axisLeft.apply {
                        resetAxisMinimum()
                        resetAxisMaximum()
                    }
                }



                axisLeft.textSize = 14f
                // Five left-axis labels are forced, spaced evenly from the axis minimum to the
                // maximum.
                axisLeft.setLabelCount(5, true)
                axisLeft.granularity = configurationState.axisLeftGranularity
                axisLeft.isGranularityEnabled = true
                axisLeft.isGranularityEnabled = true
                axisLeft.setDrawAxisLine(false)
                axisLeft.setDrawGridLines(true)
                // Horizontal grid lines are dashed, 25 px drawn then 20 px gap, starting at phase
                // 0.
                axisLeft.enableGridDashedLine(25f, 20f, 0f)
                axisLeft.setDrawZeroLine(false)
                axisLeft.valueFormatter = DecimalAxisFormatter()
                axisLeft.textColor = textColor.toArgb()

                axisRight.isEnabled = false
                legend.isEnabled = false

                val dataSets = ArrayList<LineDataSet>()
                val set1 = LineDataSet(configurationState.values, "").apply {
                    val lineColor = drawColor.toArgb()
                    // Clearing and adding one entry leaves exactly one color, so the whole line is
                    // drawn in drawColor.
                    if (colors == null) {
                        colors = ArrayList()
                    }
                    colors.clear()
                    colors.add(lineColor)
                    // The fill fades from drawColor at half alpha under the line to transparent at
                    // the bottom.
                    fillDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            ColorUtils.withAlpha(drawColor, 0.5f).toArgb(),
                            ColorUtils.transparent.toArgb()
                        )
                    )

                    // Horizontal bezier mode smooths the line between points. Values, circles and
                    // the legend stay hidden.
                    mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    setDrawFilled(true)
                    setDrawValues(false)
                    setDrawCircles(false)
                }

                dataSets.add(set1)
                val data = LineData(dataSets)
                // A new LineData with one data set replaces the old data on each update.
                // invalidate then forces a redraw with the new settings.
                setData(data)
                invalidate()
            }
        },
        modifier = itemModifier
    )
}
