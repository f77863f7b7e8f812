/*
 * Immutable chart state: value names and Entry points with axis bounds and left-axis granularity;
 * customAxisValue defaults to true, and the draw and text colors default to fixed ARGB values.
 */
package app.chart.state

import androidx.compose.ui.graphics.Color
import com.github.mikephil.charting.data.Entry

data class ChartComponentStateModel(
    val valueNames: List<String>,
    val values: List<Entry>,
    val axisMaximum: Float,
    val axisMinimum: Float,
    val axisLeftGranularity: Float,
    val customAxisValue: Boolean = true,
    val drawColor: Color = Color(0xFFFF3150),
    val textColor: Color = Color(0xFFB3B3B3)
)
