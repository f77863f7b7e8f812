package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import app.ui.bubble.ArrowDirection

/**
 * Draws a rounded bubble of [color] behind the content with a triangular arrow on the [direction]
 * side: the arrow's base ([arrowBase] high) is centred [arrowOffset] below the top and it reaches
 * [arrowLength] out; the bubble body leaves that much room on the arrow's side. [cornerRadius]
 * rounds the body; [arrowInset] keeps the arrow that far from the top and bottom corners. With a
 * [borderWidth] the outline is stroked in [borderColor].
 */
fun Modifier.arrowBubble(
    color: Color,
    direction: ArrowDirection,
    arrowOffset: Dp,
    arrowBase: Dp,
    arrowLength: Dp,
    cornerRadius: Dp,
    arrowInset: Dp,
    borderWidth: Dp?,
    borderColor: Color,
): Modifier = drawBehind {
    val length = arrowLength.toPx()
    val left = if (direction == ArrowDirection.LEFT) length else 0f
    val right = if (direction == ArrowDirection.RIGHT) size.width - length else size.width
    val radius = cornerRadius.toPx()
    val half = arrowBase.toPx() / 2
    val centre = arrowOffset.toPx().coerceIn(arrowInset.toPx() + radius + half, maxOf(arrowInset.toPx() + radius + half, size.height - arrowInset.toPx() - radius - half))
    val path = Path().apply {
        addRoundRect(RoundRect(left, 0f, right, size.height, CornerRadius(radius, radius)))
        if (direction == ArrowDirection.RIGHT) {
            moveTo(right, centre - half)
            lineTo(size.width, centre)
            lineTo(right, centre + half)
        } else {
            moveTo(left, centre - half)
            lineTo(0f, centre)
            lineTo(left, centre + half)
        }
        close()
    }
    drawPath(path, color)
    if (borderWidth != null) {
        drawPath(path, borderColor, style = Stroke(width = borderWidth.toPx()))
    }
}
