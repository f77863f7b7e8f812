/*
 * Reserves a zero-width slot in text and draws nothing. getSize records the paint's font metrics,
 * marks the span laid out and writes those metrics into the line's metrics. ascent and width can
 * be read only after getSize has run.
 */
package spans

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil

/*
 * Reserves space in the text without drawing anything.
 */
class PlaceholderSpan: ReplacementSpan() {

    /**
     * Reading before getSize has run throws IllegalStateException through check.
     */
    var ascent = 0
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return field
        }
        private set

    var width = 0
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return field
        }
        private set

    /**
     * Metrics from the latest getSize call; reading before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fontMetrics: Paint.FontMetricsInt
        private set

    private var laidOut = false

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
    }

    @SuppressLint("DocumentExceptions")
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        // Set before validation, so the flag stays true even when the metrics check below throws.
        laidOut = true

        val textSize = paint.textSize
        fontMetrics = paint.fontMetricsInt

        if (fontMetrics.descent <= fontMetrics.ascent) {
            throw IllegalArgumentException("Invalid fontMetrics: line height can not be negative.")
        }

        // Both evaluate to 0, so the span takes no width and demands no ascent.
        ascent = ceil(0f).toInt()
        width = ceil(0f).toInt()

        if (fmi != null) {
            fmi.ascent = fontMetrics.ascent
            fmi.descent = fontMetrics.descent
            fmi.leading = fontMetrics.leading
            // With ascent 0 this fires only for a positive font ascent, which is clamped to 0; an
            // ascent of -10 stays -10.
            if (fmi.ascent > -ascent) {
                fmi.ascent = -ascent
            }
            // top and bottom widen to cover ascent and descent; top -12 with ascent -10 stays -12.
            fmi.top = fontMetrics.top.coerceAtMost(fmi.ascent)
            fmi.bottom = fontMetrics.bottom.coerceAtLeast(fmi.descent)
        }

        return width
    }
}
