/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves, not Maven
 * Central. It holds the part of its API the fuel statistics chart (app/chart/ChartKt.kt) sets, under the
 * library's own names, and draws the data set as one filled line between the left axis' bounds, with the
 * x-axis labels of its formatter under it.
 */
package com.github.mikephil.charting.components

import android.graphics.DashPathEffect
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.Utils

/** charting.components.ComponentBase. */
open class ComponentBase {
    var isEnabled: Boolean = true
    /** Set in dp (6 to 24), read in px, as the library's setTextSize. */
    var textSize: Float = 10f
        set(value) { field = Utils.convertDpToPixel(value.coerceIn(6f, 24f)) }
    var textColor: Int = android.graphics.Color.BLACK
    /** Set in dp, read in px, as the library's setYOffset. */
    var yOffset: Float = 0f
        set(value) { field = Utils.convertDpToPixel(value) }
}

class Description : ComponentBase()

class Legend : ComponentBase()

/** charting.components.AxisBase and its XAxis/YAxis: labels, grid and bounds. */
open class AxisBase : ComponentBase() {
    var labelCount: Int = 6
        private set
    var isForceLabelsEnabled: Boolean = false
        private set
    var gridColor: Int = android.graphics.Color.GRAY
    var axisLineWidth: Float = 1f
    var granularity: Float = 1f
    var isGranularityEnabled: Boolean = false
    var valueFormatter: ValueFormatter? = null
    var gridDashPathEffect: DashPathEffect? = null
        private set
    var axisMaximum: Float = Float.NaN
    var axisMinimum: Float = Float.NaN
    var isDrawGridLinesEnabled: Boolean = true
        private set
    var isDrawAxisLineEnabled: Boolean = true
        private set

    fun setLabelCount(count: Int, force: Boolean) {
        labelCount = count
        isForceLabelsEnabled = force
    }

    fun setDrawGridLines(enabled: Boolean) { isDrawGridLinesEnabled = enabled }
    fun setDrawAxisLine(enabled: Boolean) { isDrawAxisLineEnabled = enabled }
    fun enableGridDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        gridDashPathEffect = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
    }
    fun resetAxisMaximum() { axisMaximum = Float.NaN }
    fun resetAxisMinimum() { axisMinimum = Float.NaN }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }
    var position: XAxisPosition = XAxisPosition.TOP
}

class YAxis : AxisBase() {
    var minWidth: Float = 0f
    private var drawZeroLine = false
    fun setDrawZeroLine(enabled: Boolean) { drawZeroLine = enabled }
}

