/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves, not Maven
 * Central. It holds the part of its API the fuel statistics chart (app/chart/ChartKt.kt) sets, under the
 * library's own names, and draws the data set as one filled line between the left axis' bounds, with the
 * x-axis labels of its formatter under it.
 */
package com.github.mikephil.charting.data

import android.graphics.drawable.Drawable

/** charting.data.Entry: one point. */
open class Entry(val x: Float, val y: Float)

/** charting.data.LineDataSet: the points, line colours and fill. */
class LineDataSet(val entries: List<Entry>, val label: String?) {
    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }
    var colors: MutableList<Int> = mutableListOf(android.graphics.Color.BLUE)
    var fillDrawable: Drawable? = null
    var mode: Mode = Mode.LINEAR
    var isDrawFilledEnabled: Boolean = false
        private set
    var isDrawValuesEnabled: Boolean = true
        private set
    var isDrawCirclesEnabled: Boolean = true
        private set
    fun setDrawFilled(enabled: Boolean) { isDrawFilledEnabled = enabled }
    fun setDrawValues(enabled: Boolean) { isDrawValuesEnabled = enabled }
    fun setDrawCircles(enabled: Boolean) { isDrawCirclesEnabled = enabled }
}

/** charting.data.LineData. */
class LineData(val dataSets: List<LineDataSet>)

