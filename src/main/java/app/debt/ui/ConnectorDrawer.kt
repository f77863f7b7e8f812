/*
 * Fills the start border as a strip down the left edge, bevelling its inner corners where a middle
 * or end border exists; only start's colour and width are drawn.
 */
package app.debt.ui

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

class ConnectorDrawer(
    val start: CustomBorder?,
    val middle: CustomBorder?,
    val end: CustomBorder?,
    val halfWidth: Boolean
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        start?.let { border ->
            val hasMiddle = middle != null
            val hasEnd = end != null
            val width = with(drawScope) { border.strokeWidth.toPx() }
            if (width != 0f) {
                val height = if (halfWidth) drawScope.size.height / 2 else drawScope.size.height
                val middlePath = Path().apply {
                    moveTo(0f, 0f)
                    // For example, stroke 4px, halfWidth on a 40px-tall area and both neighbours
                    // give the points (0,0), (4,4), (4,16), (0,20); with no neighbours the strip
                    // is a rectangle.
                    lineTo(width, if (hasMiddle) width else 0f)
                    lineTo(width, if (hasEnd) height - width else height)
                    lineTo(0f, height)
                    close()
                }
                drawScope.drawPath(middlePath, border.color)
            }
        }
    }
}
