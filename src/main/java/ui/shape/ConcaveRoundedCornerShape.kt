package ui.shape

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * ConcaveRoundedCornerShape — a shape with corners that appear "scooped inward"
 * (concave curvature instead of convex).
 *
 * Each corner’s rounding radius can be configured individually using parameters:
 * [topLeftRadius], [topRightRadius], [bottomLeftRadius], and [bottomRightRadius].
 * These represent how deeply each corner curves inward toward the center of the shape.
 *
 * The geometry is constructed manually using a [Path], with explicit arcs
 * defined via bounding rectangles centred on the corners and corresponding
 * start/sweep angles to simulate inward curves.
 */
class ConcaveRoundedCornerShape(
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
        val path = Path()
        path.reset()

        // Top edge with concave top-left corner
        var r = topLeftRadius
        // Each arc lies on a circle centred on the corner itself, so it curves into the shape;
        // here from (0, r) to (r, 0).
        path.arcTo(Rect(-r, -r, r, r), 90f, -90f, false)
        path.lineTo(size.width - topLeftRadius, 0f)

        // Top-right concave corner
        r = topRightRadius
        path.arcTo(Rect(size.width - r, -r, size.width + r, r), 180f, -90f, false)
        path.lineTo(size.width, size.height - topRightRadius)

        // Bottom-right concave corner
        r = bottomRightRadius
        path.arcTo(
            Rect(size.width - r, size.height - r, size.width + r, size.height + r),
            270f,
            -90f,
            false
        )
        path.lineTo(bottomRightRadius, size.height)

        // Bottom-left concave corner
        r = bottomLeftRadius
        // Compose angles run clockwise from +x, so a -90° sweep goes counterclockwise: 0° to 270°
        // is (r, h) to (0, h - r).
        path.arcTo(Rect(-r, size.height - r, r, size.height + r), 0f, -90f, false)
        path.lineTo(0f, bottomLeftRadius)

        path.close()

        return Outline.Generic(path)
    }
}
