package ui.shape

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * ConvexRoundedCornerShape — a shape with individually rounded convex corners.
 *
 * Each corner’s rounding radius can be configured individually using parameters:
 * [topLeftRadius], [topRightRadius], [bottomLeftRadius], and [bottomRightRadius].
 *
 * The geometry is built by drawing an arc for each corner inside a bounding square
 * whose side is twice that corner's radius.
 */
class ConvexRoundedCornerShape(
    val topLeftRadius: Float,
    val topRightRadius: Float,
    val bottomLeftRadius: Float,
    val bottomRightRadius: Float
) : Shape {
    /**
     * Radii are pixels on fixed physical corners: density and layoutDirection are unused, so
     * nothing mirrors in RTL. Radii are not clamped; above half a side, arcs overlap.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val shape = Path()
        shape.reset()

        // Top-left corner
        shape.moveTo(0f, topLeftRadius)
        // The moveTo point (0, r) equals this arc's 180° start, so no joining segment is drawn;
        // the arc ends at (r, 0).
        shape.arcTo(
            /* rect = */
            Rect(0f, 0f, topLeftRadius * 2, topLeftRadius * 2),
            /* startAngleDegrees = */
            180f,
            /* sweepAngleDegrees = */
            90f,
            /* forceMoveTo = */
            false
        )

        // Top-right corner
        shape.lineTo(size.width - topRightRadius, 0f)
        // For width 100 and radius 8, the square spans x 92..100 and the arc runs from (92, 0) to
        // (100, 8).
        shape.arcTo(
            /* rect = */
            Rect(size.width - topRightRadius * 2, 0f, size.width, topRightRadius * 2),
            /* startAngleDegrees = */
            270f,
            /* sweepAngleDegrees = */
            90f,
            /* forceMoveTo = */
            false
        )

        // Bottom-right corner
        shape.lineTo(size.width, size.height - bottomRightRadius)
        shape.arcTo(
            /* rect = */
            Rect(
                size.width - bottomRightRadius * 2, size.height - bottomRightRadius * 2,
                size.width, size.height
            ),
            /* startAngleDegrees = */
            0f,
            /* sweepAngleDegrees = */
            90f,
            /* forceMoveTo = */
            false
        )

        // Bottom-left corner
        shape.lineTo(bottomLeftRadius, size.height)
        // Positive 90° sweeps run clockwise on screen, which makes every corner bulge outward.
        shape.arcTo(
            /* rect = */
            Rect(0f, size.height - bottomLeftRadius * 2, bottomLeftRadius * 2, size.height),
            /* startAngleDegrees = */
            90f,
            /* sweepAngleDegrees = */
            90f,
            /* forceMoveTo = */
            false
        )

        // Drawing back to the starting point makes the left edge an explicit segment before close.
        shape.lineTo(0f, topLeftRadius)
        shape.close()

        return Outline.Generic(shape)
    }
}
