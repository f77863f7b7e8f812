/*
 * Reserves no leading margin, but while drawing the margin of the layout's last line it translates
 * the canvas horizontally when that line is ellipsized. The shift is the sum of two measurements
 * taken from the layout, line and paint.
 */
package spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * Shifts the canvas by the ellipsis padding when the last line of the layout is ellipsized.
 */
class EllipsisIndentSpan : LeadingMarginSpan {

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null) {
            return
        }

        if (paint == null) {
            return
        }

        // Only the final line is handled; any earlier line returns without touching the canvas.
        val line = layout.getLineForOffset(start)

        if (line != layout.lineCount - 1) {
            return
        }

        if (layout.getEllipsisCount(line) <= 0) {
            return
        }

        val ellipsisWidth = getMeasuredWidth(layout, line, paint)

        val dx = getEllipsisOffset(layout, line, paint) + ellipsisWidth

        // A zero shift skips the translate call entirely.
        if (dx == 0f) {
            return
        }

        // Only x moves; the vertical position is left unchanged.
        canvas!!.translate(dx, 0.toFloat())
    }

    /**
     * Zero width, so text placement changes only through the canvas translation above.
     */
    override fun getLeadingMargin(first: Boolean): Int = 0
}
