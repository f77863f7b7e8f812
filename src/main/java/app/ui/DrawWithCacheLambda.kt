/*
 * Runs inside drawWithCache to work out border geometry when the size or inputs change, then
 * returns the per-frame draw callback. For non-rectangular shapes it builds an outline inset by
 * part of the stroke and keeps the full outline path as a clip. Results go into Ref holders that
 * DrawWithContentLambda reads; a holder left empty sends that callback down a simpler branch or
 * makes it draw nothing.
 */
package app.ui

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

class DrawWithCacheLambda(
    private val width: Dp,
    private val brush: Brush,
    private val shape: Shape
) : (CacheDrawScope) -> DrawResult {

    override fun invoke(cacheScope: CacheDrawScope): DrawResult {
        val cacheSize = cacheScope.size
        val layoutDirection = cacheScope.layoutDirection
        val shape = shape
        val outline = shape.createOutline(cacheSize, layoutDirection, cacheScope)
        val borderWidth = width
        // A zero width still draws a one pixel border
        val strokeWidthPx = if (borderWidth == 0.dp) 1.0f else cacheScope.density * borderWidth.value

        // Fresh holders on every cache pass; they stay null unless filled below, and the draw
        // callback branches on that.
        val outline_state = Ref.ObjectRef<Outline>()
        val stroke = Ref.ObjectRef<Stroke>()
        val brushState = Ref.ObjectRef<Path>()
        val insetRef = Ref.FloatRef()
        val contentState = Ref.ObjectRef<Path>()
        // Unlike strokeWidthPx, this has no one pixel floor, so a zero width gives radiusInset 0.
        val widthPx = cacheScope.density * borderWidth.value

        val factor = 2f
        // Example: 2dp at density 3 gives widthPx 6, so radiusInset is 3.6px, the amount each
        // corner radius shrinks.
        val radiusInset = widthPx / factor * 1.2f

        // No stroke or a zero size leaves every holder empty, so only the content is drawn.
        if (strokeWidthPx > 0.0f && cacheScope.size.minDimension > 0.0f) {
            if (outline is Outline.Rectangle) {
                // Rectangles get no inset outline or clip path, so the draw callback draws a rect
                // inset by half the stroke.
                stroke.element = Stroke(strokeWidthPx)
            } else {
                // Example: strokeWidthPx 6 gives innerStrokeWidth 7.2 and inset 6 - 3.6 = 2.4, so
                // the inset outline is 4.8px smaller in each dimension.
                val innerStrokeWidth = strokeWidthPx * 1.2f
                insetRef.element = strokeWidthPx - innerStrokeWidth / factor
                val size = Size(
                    cacheScope.size.width - insetRef.element * factor,
                    cacheScope.size.height - insetRef.element * factor
                )
                // The shape lays out its outline again at the smaller size, rather than the full
                // outline being scaled.
                outline_state.element = shape.createOutline(size, cacheScope.layoutDirection, cacheScope)
                stroke.element = Stroke(innerStrokeWidth)
                // The full-size outline as a path; the draw callback clips to it so the wider
                // stroke stays inside the shape.
                val outlinePath = if (outline is Outline.Rounded) {
                    Path().apply {
                        addRoundRect(outline.roundRect)
                    }
                } else if (outline is Outline.Generic) {
                    outline.path
                } else {
                    null
                }
                brushState.element = outlinePath
                val insetOutline = outline_state.element
                var contentPath: Path?
                when {
                    // Simple rounded rects stay null here because the draw callback draws them
                    // directly as a round rect.
                    insetOutline is Outline.Rounded && !insetOutline.roundRect.isSimple -> {
                        contentPath = Path().apply {
                            val roundRect = (outline_state.element as Outline.Rounded).roundRect
                            // Each corner radius shrinks by radiusInset on both axes, then the
                            // path is shifted by the inset so it sits centered in the full bounds.
                            addRoundRect(
                                RoundRect(
                                    roundRect.left, roundRect.top, roundRect.right, roundRect.bottom,
                                    CornerRadius(
                                        roundRect.topLeftCornerRadius.x - radiusInset,
                                        roundRect.topLeftCornerRadius.y - radiusInset
                                    ),
                                    CornerRadius(
                                        roundRect.topRightCornerRadius.x - radiusInset,
                                        roundRect.topRightCornerRadius.y - radiusInset
                                    ),
                                    CornerRadius(
                                        roundRect.bottomRightCornerRadius.x - radiusInset,
                                        roundRect.bottomRightCornerRadius.y - radiusInset
                                    ),
                                    CornerRadius(
                                        roundRect.bottomLeftCornerRadius.x - radiusInset,
                                        roundRect.bottomLeftCornerRadius.y - radiusInset
                                    )
                                )
                            )
                            translate(Offset(insetRef.element, insetRef.element))
                        }
                    }
                    outline_state.element is Outline.Generic -> {
                        contentPath = Path().apply {
                            addPath((outline_state.element as Outline.Generic).path, Offset(insetRef.element, insetRef.element))
                        }
                    }
                    else -> {
                        contentPath = null
                    }
                }
                contentState.element = contentPath
            }
        }
        // The holders and full-size outline are captured by the callback, which reuses them on
        // every draw until the next cache pass.
        return cacheScope.onDrawWithContent(
            DrawWithContentLambda(stroke, outline_state, brushState, brush, insetRef, radiusInset, contentState, outline)
        )
    }
}
