/*
 * Provides a shape that cuts its bounds into a row of equal rectangles, so a background drawn with
 * it shows as a dotted line. Equality and hash depend on step only, so equal steps count as the
 * same shape.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DottedShape(val step: Dp) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()
        val stepPx = with(density) { step.toPx() }
        // Spread the dots evenly over the full width
        val count = (size.width / stepPx).roundToInt()
        // Example: width 100px and step 6px give count round(16.67) = 17, so each slot is 5.88px
        // wide; a count of 0 adds no dots.
        val actualStep = size.width / count
        // Each dot fills half of its slot and the full height.
        val dotSize = Size(actualStep / 2f, size.height)
        for (i in 0 until count) {
            path.addRect(Rect(Offset(actualStep * i, 0f), dotSize))
        }
        path.close()
        return Outline.Generic(path)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DottedShape) return false
        if (step != other.step) return false
        return true
    }

    override fun hashCode(): Int {
        return step.hashCode()
    }

    override fun toString(): String {
        return "DottedShape(step=$step)"
    }
}
