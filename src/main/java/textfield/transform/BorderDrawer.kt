/*
 * Paints up to four independent border sides inside a DrawScope, each as a filled four-point
 * polygon rather than a stroked line. Since an instance is a function of DrawScope, it can be
 * passed wherever such a draw lambda is taken. Invoke reads the current size once and then runs
 * the four local drawers in the order left, top, right, bottom. A side bevels its inner corner
 * only when the neighbouring side is non-null, so two present sides of equal width meet along the
 * corner diagonal.
 */
package textfield.transform

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

class BorderDrawer(
    val left: Border?,
    val top: Border?,
    val right: Border?,
    val bottom: Border?
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        // Size is in pixels and is shared by all four local drawers below.
        val width = p1.size.width
        val height = p1.size.height
        fun drawLeft() {
            val border = left ?: return

            val hasTop = top != null
            val hasBottom = bottom != null

            // Converting Dp to pixels needs the density of the DrawScope, hence the with block; a
            // zero result skips the side entirely.
            val stroke = with(p1) { border.strokeWidth.toPx() }
            if (stroke == 0f) return

            val clip = Path().apply {
                moveTo(0f, 0f)

                // With top present and a 4px stroke, the inner corner lands at (4, 4), a 45-degree
                // bevel; without top it stays at y = 0 and the side fills the whole corner.
                lineTo(stroke, if (hasTop) stroke else 0f)
                lineTo(stroke, if (hasBottom) height - stroke else height)
                lineTo(0f, height)
                close()
            }
            p1.drawPath(clip, border.color)
        }

        fun drawTop() {
            val border = top ?: return
            val hasLeft = left != null
            val hasRight = right != null

            val stroke = with(p1) { border.strokeWidth.toPx() }
            if (stroke == 0f) return
            val clip = Path().apply {
                moveTo(0f, 0f)

                lineTo(if (hasLeft) stroke else 0f, stroke)
                lineTo(if (hasRight) width - stroke else width, stroke)
                lineTo(width, 0f)
                close()
            }
            p1.drawPath(clip, border.color)
        }

        fun drawRight() {
            val border = right ?: return

            val hasTop = top != null
            val hasBottom = bottom != null

            val stroke = with(p1) { border.strokeWidth.toPx() }
            if (stroke == 0f) return
            val clip = Path().apply {
                // Mirrors the left side, starting at the top-right outer corner and stepping
                // inward to width - stroke.
                moveTo(width, 0f)

                lineTo(width - stroke, if (hasTop) stroke else 0f)
                lineTo(width - stroke, if (hasBottom) height - stroke else height)
                lineTo(width, height)
                close()
            }
            p1.drawPath(clip, border.color)
        }

        fun drawBottom() {
            val border = bottom ?: return
            val hasLeft = left != null
            val hasRight = right != null

            val stroke = with(p1) { border.strokeWidth.toPx() }
            if (stroke == 0f) return
            val clip = Path().apply {
                moveTo(0f, height)

                lineTo(if (hasLeft) stroke else 0f, height - stroke)
                lineTo(if (hasRight) width - stroke else width, height - stroke)
                lineTo(width, height)
                close()
            }
            p1.drawPath(clip, border.color)
        }

        drawLeft()
        drawTop()
        drawRight()
        drawBottom()
    }
}
