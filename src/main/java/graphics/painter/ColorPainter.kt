/*
 * Paints a solid color over the draw area and applies alpha and the color filter itself, so the
 * base Painter never needs an offscreen layer for them.
 */
package graphics.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A [Painter] that draws a solid color.
 * @param color the color to draw.
 */
class ColorPainter(private val color: Color) : Painter() {

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null

    /**
     * An unspecified size means the painter has no preferred size of its own.
     */
    override val intrinsicSize: Size = Size.Unspecified

    /**
     * Returning true tells Painter.draw that the alpha was consumed here, so no layer paint is
     * created.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Only the color takes part in equality and hashing, so painters that differ only in alpha or
     * filter compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorPainter) return false

        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }

    /**
     * The default rectangle bounds cover the whole DrawScope, which Painter.draw has already inset
     * to the requested size.
     */
    override fun onDraw(drawScope: DrawScope) {
        drawScope.drawRect(color = color, alpha = alpha, colorFilter = colorFilter)
    }

    override fun toString(): String {
        return "ColorPainter(color=$color)"
    }
}
