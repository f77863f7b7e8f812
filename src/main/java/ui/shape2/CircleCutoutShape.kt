/*
 * Builds a rounded-rectangle outline. When circlePosition is LEFT or RIGHT, that side is pulled in
 * by cutoutRadius and notched by a circle centred on the outer bound at mid-height. createOutline
 * converts every dp parameter to pixels, derives the notch's chord positions from the circle
 * radius, then traces the outline clockwise from the top-left. The trace uses lines, 90-degree
 * corner arcs and, on the notched side only, two cubic curves. Each call builds a new Path.
 */
package ui.shape2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.pow
import kotlin.math.sqrt

/** Rounded rectangle with a circular cutout on the side given by [circlePosition]. */
class CircleCutoutShape (
        private val circlePosition: CirclePosition,
        private val diameter: Float,
        private val cornerSize: Float,
        private val cutoutRadius: Float,
        private val cutoutPadding: Float,
) : Shape {

  /**
   * Geometry parameters are in dp; size is already in pixels.
   */
  override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
    val height = size.height
    val width = size.width
    val cornerSizeP = with(density) { cornerSize.dp.toPx() }
    val cutoutPaddingP = with(density) { cutoutPadding.dp.toPx() }
    val radiusSizeP = with(density) { diameter.dp.toPx() } / 2f
    val cutoutRadiusP = with(density) { cutoutRadius.dp.toPx() }
    // Only the notched side is inset by cutoutRadius; the other side stays flush with the bounds.
    val leftOffset = if (circlePosition == CirclePosition.LEFT) cutoutRadiusP else 0f
    val rightOffset = if (circlePosition == CirclePosition.RIGHT) cutoutRadiusP else 0f
    // Chord where the inset edge crosses a circle of radius R centred on the outer bound. It needs
    // cutoutRadius + cutoutPadding ≤ diameter/2 for both square roots to be real.
    val cutoutLength = sqrt(radiusSizeP.pow(2) - cutoutRadiusP.pow(2)) * 2f
    val cutoutLengthWithPadding = sqrt(radiusSizeP.pow(2) - (cutoutRadiusP + cutoutPaddingP).pow(2)) * 2f
    val cutoutMid = height / 2f
    val leftCutoutEdge = cutoutMid - (cutoutLengthWithPadding / 2f)
    val rightCutoutEdge = cutoutMid + (cutoutLengthWithPadding / 2f)
    val leftCircleEdge = cutoutMid - (cutoutLength / 2f)
    val rightCircleEdge = cutoutMid + (cutoutLength / 2f)
    // Worked example in px: R=20, r=12, p=4 and height 100 give chords 32 and 24. The circle edges
    // are then 34/66 and the cutout edges 38/62, so this value is (34−38)/2 = −2.
    val cutoutPaddingConst = (leftCircleEdge - leftCutoutEdge) / 2f
    val path = Path()

    path.reset()
    // On the empty path this arc starts at its 180° point (leftOffset, cornerSizeP/2), which the
    // final lineTo returns to. The rect is cornerSizeP wide, so each corner radius is half of
    // cornerSize.
    path.arcTo(rect = Rect(left = leftOffset, top = 0f, right = leftOffset + cornerSizeP, bottom = cornerSizeP), startAngleDegrees = 180f, sweepAngleDegrees = 90f, forceMoveTo = false)
    path.lineTo(x = width - cornerSizeP - rightOffset, y = 0f)
    path.arcTo(rect = Rect(left = width - cornerSizeP - rightOffset, top = 0f, right = width - rightOffset, bottom = cornerSizeP), startAngleDegrees = -90f, sweepAngleDegrees = 90f, forceMoveTo = false)
    // Continuing the example: paddingOffset = 4 − 2 = 2, so the notch leaves the edge at y=32,
    // reaches x = width−20 at y=50 and rejoins at y=68.
    if (circlePosition == CirclePosition.RIGHT) {
      val paddingOffset = cutoutPaddingP + cutoutPaddingConst
      path.lineTo(x = width - rightOffset, y = leftCircleEdge - paddingOffset)
      // The notch's deepest x: the circle is centred on the right bound, so it reaches a full
      // radius inward.
      val circleX = width - radiusSizeP
      path.cubicTo(x1 = width - rightOffset, y1 = leftCutoutEdge + cutoutPaddingConst, x2 = circleX, y2 = leftCutoutEdge, x3 = circleX, y3 = cutoutMid)
      path.cubicTo(x1 = circleX, y1 = rightCutoutEdge, x2 = width - rightOffset, y2 = rightCutoutEdge - cutoutPaddingConst, x3 = width - rightOffset, y3 = rightCircleEdge + paddingOffset)
    }
    path.lineTo(x = width - rightOffset, y = height - cornerSizeP)
    path.arcTo(rect = Rect(left = width - cornerSizeP - rightOffset, top = height - cornerSizeP, right = width - rightOffset, bottom = height), startAngleDegrees = 0f, sweepAngleDegrees = 90f, forceMoveTo = false)
    path.lineTo(x = leftOffset + cornerSizeP, y = height)
    path.arcTo(rect = Rect(left = leftOffset, top = height - cornerSizeP, right = leftOffset + cornerSizeP, bottom = height), startAngleDegrees = 90f, sweepAngleDegrees = 90f, forceMoveTo = false)
    // Mirror of the right notch, traced upward because the path runs clockwise; its deepest point
    // is x = radiusSizeP.
    if (circlePosition == CirclePosition.LEFT) {
      val paddingOffset = cutoutPaddingP + cutoutPaddingConst
      path.lineTo(x = leftOffset, y = rightCircleEdge + paddingOffset)
      path.cubicTo(x1 = leftOffset, y1 = rightCutoutEdge - cutoutPaddingConst, x2 = radiusSizeP, y2 = rightCutoutEdge, x3 = radiusSizeP, y3 = cutoutMid)
      path.cubicTo(x1 = radiusSizeP, y1 = leftCutoutEdge, x2 = leftOffset, y2 = leftCutoutEdge + cutoutPaddingConst, x3 = leftOffset, y3 = leftCircleEdge - paddingOffset)
    }
    path.lineTo(x = leftOffset, y = cornerSizeP / 2f)
    path.close()
    // A generic outline is needed because the path is neither a rect nor a rounded rect.
    return Outline.Generic(path)
  }
}
