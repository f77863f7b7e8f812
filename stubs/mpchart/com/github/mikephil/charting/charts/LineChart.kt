/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves, not Maven
 * Central. It holds the part of its API the fuel statistics chart (app/chart/ChartKt.kt) sets, under the
 * library's own names, and draws the data set as one filled line between the left axis' bounds, with the
 * x-axis labels of its formatter under it.
 */
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.utils.Utils

/** charting.charts.LineChart. */
class LineChart(context: Context) : View(context) {
    /**
     * Draws only the first data set, as straight segments with its fill and x labels; description,
     * legend, grid, circles and values are stored but never drawn, unlike MPAndroidChart, which
     * draws them by default.
     */
    val description = Description()
    val legend = Legend()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    private var data: LineData? = null

    fun setData(data: LineData?) { this.data = data }
    fun getData(): LineData? = data
    private var touchEnabled = true

    /**
     * Touch, pinch zoom and scaling have no effect in this stub, unlike MPAndroidChart, where
     * these setters switch the chart's gestures on or off.
     */
    fun setTouchEnabled(enabled: Boolean) { touchEnabled = enabled }
    fun setPinchZoom(enabled: Boolean) {}
    fun setScaleEnabled(enabled: Boolean) {}

    override fun onDraw(canvas: Canvas) {
        val entries = data?.dataSets?.firstOrNull()?.entries.orEmpty()
        if (entries.isEmpty() || width == 0 || height == 0) return
        val set = data!!.dataSets.first()
        val labelSpace = xAxis.textSize * 2 + xAxis.yOffset
        val min = axisLeft.axisMinimum.takeUnless { it.isNaN() } ?: entries.minOf { it.y }
        val max = axisLeft.axisMaximum.takeUnless { it.isNaN() } ?: entries.maxOf { it.y }
        val range = (max - min).takeIf { it > 0f } ?: 1f
        val bottom = height - labelSpace
        fun x(i: Int) = if (entries.size == 1) width / 2f else i * width.toFloat() / (entries.size - 1)
        fun y(v: Float) = bottom - (v - min) / range * bottom
        val line = Path()
        entries.forEachIndexed { i, e -> if (i == 0) line.moveTo(x(i), y(e.y)) else line.lineTo(x(i), y(e.y)) }
        if (set.isDrawFilledEnabled) {
            val fill = Path(line).apply { lineTo(x(entries.size - 1), bottom); lineTo(x(0), bottom); close() }
            canvas.save()
            canvas.clipPath(fill)
            set.fillDrawable?.apply { setBounds(0, 0, width, bottom.toInt()); draw(canvas) }
            canvas.restore()
        }
        canvas.drawPath(line, Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = Utils.convertDpToPixel(2f)
            color = set.colors.firstOrNull() ?: android.graphics.Color.BLUE
        })
        val labels = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = xAxis.textSize; color = xAxis.textColor; textAlign = Paint.Align.CENTER }
        entries.forEachIndexed { i, e ->
            val text = xAxis.valueFormatter?.getFormattedValue(e.x) ?: return@forEachIndexed
            canvas.drawText(text, x(i).coerceIn(labels.textSize, width - labels.textSize), height.toFloat() - xAxis.textSize / 2, labels)
        }
    }
}
