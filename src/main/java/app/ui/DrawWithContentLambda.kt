/*
 * Draws the border after the content on each frame, using the geometry DrawWithCacheLambda left in
 * the shared Ref holders. An empty stroke means nothing is drawn; a stroke without inset outline
 * or clip path means a plain rectangle inset by half the stroke. Otherwise it makes two passes:
 * the widened stroke clipped to the full outline, then a hairline along that outline clipped to
 * the bounds.
 */
package app.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.jvm.internal.Ref

class DrawWithContentLambda(
    private val stroke: Ref.ObjectRef<Stroke>,
    private val outlineState: Ref.ObjectRef<Outline>,
    private val brushState: Ref.ObjectRef<Path>,
    private val brush: Brush,
    private val insetRef: Ref.FloatRef,
    private val strokeWidth: Float,
    private val contentBrushState: Ref.ObjectRef<Path>,
    private val outline: Outline,
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawContext: ContentDrawScope) {
        // Content goes first so the border is painted on top of it.
        drawContext.drawContent()
        val strokeRef = stroke
        val strokeValue = strokeRef.element
        if (strokeValue != null) {
            val outlineRef = outlineState
            val outlineValue = outlineRef.element
            val brushRef = brushState
            if (outlineValue != null && brushRef.element != null) {
                // Simple means every corner has the same circular radius, so the top-left radius
                // stands for all four.
                val simpleRoundRect = outlineValue is Outline.Rounded && outlineValue.roundRect.isSimple
                val brushValue = brush
                val drawState = drawContext.drawContext
                val previousSize = drawState.size
                // The save and later restore confine the clip and translation to this pass.
                drawState.canvas.save()
                val path = brushRef.element
                val transform = drawState.transform
                // Draw the border stroke clipped to the shape's outline
                transform.clipPath(path, ClipOp.Intersect)
                if (simpleRoundRect) {
                    val inset = insetRef.element
                    // Moves the inset outline, which starts at the origin, into the middle of the
                    // bounds; the clip was set earlier, so it is not shifted.
                    transform.translate(inset, inset)
                }
                if (simpleRoundRect) {
                    val roundRect = (outlineRef.element as Outline.Rounded).roundRect
                    val left = roundRect.left
                    val top = roundRect.top
                    val topLeft = Offset(left, top)
                    val size = Size(roundRect.right - roundRect.left, roundRect.bottom - top)
                    val cornerRadius = roundRect.topLeftCornerRadius
                    val radiusX = cornerRadius.x
                    // strokeWidth holds the radius reduction from the cache pass, e.g. 3.6px for a
                    // 2dp border at density 3.
                    val radiusInset = strokeWidth
                    drawContext.drawRoundRect(
                        brushValue,
                        topLeft,
                        size,
                        CornerRadius(radiusX - radiusInset, cornerRadius.y - radiusInset),
                        style = strokeRef.element
                    )
                } else {
                    // Other shapes use the path prepared in the cache pass, already offset by the
                    // inset.
                    val contentPath = contentBrushState.element
                    if (contentPath != null) {
                        drawContext.drawPath(contentPath, brushValue, style = strokeRef.element)
                    }
                }
                drawState.canvas.restore()
                drawState.size = previousSize
                val brushValue1 = brush
                val width = drawContext.size.width
                val height = drawContext.size.height
                val drawState2 = drawContext.drawContext
                val previousSize2 = drawState2.size
                drawState2.canvas.save()
                // Second pass: clip to the node bounds and trace the full-size outline with the
                // hairline defaultStroke.
                drawState2.transform.clipRect(0.0f, 0.0f, width, height, ClipOp.Intersect)
                if (simpleRoundRect) {
                    val roundRect = (outline as Outline.Rounded).roundRect
                    val left = roundRect.left
                    val top = roundRect.top
                    drawContext.drawRoundRect(
                        brushValue1,
                        Offset(left, top),
                        Size(roundRect.right - roundRect.left, roundRect.bottom - top),
                        roundRect.topLeftCornerRadius,
                        style = defaultStroke
                    )
                } else {
                    drawContext.drawPath(brushRef.element, brushValue1, style = defaultStroke)
                }
                drawState2.canvas.restore()
                drawState2.size = previousSize2
            } else {
                val strokeWidthPx = strokeValue.width
                // Example: a 6px stroke is drawn at offset 3,3 with both sides reduced by 6,
                // keeping the whole stroke inside the bounds.
                val halfWidth = strokeWidthPx / 2
                drawContext.drawRect(
                    brush,
                    Offset(halfWidth, halfWidth),
                    Size(drawContext.size.width - strokeWidthPx, drawContext.size.height - strokeWidthPx),
                    style = strokeRef.element
                )
            }
        }
    }
}
