package graphics.painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Tracks alpha, color filter and layout direction across draws, so subclass hooks run only when a
 * value changes.
 */
abstract class Painter {

    private var alpha: Float = 1.0f

    private var colorFilter: ColorFilter? = null
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    /**
     * Set when alpha or the color filter is not taken by the subclass and must go through an
     * offscreen layer instead.
     */
    private var useLayer = false
    private var layerPaint: Paint? = null

    private val drawLambda: DrawScope.() -> Unit = { onDraw(this) }

    /** The size of the Painter based on its intrinsic size. */
    abstract val intrinsicSize: Size

    /**
     * Draw into the provided [DrawScope] with the provided [alpha] and [colorFilter]
     */
    fun draw(
        drawScope: DrawScope,
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?,
    ) {
        // Set alpha if has changed
        if (this.alpha != alpha) {
            // When the subclass takes the alpha, no layer is needed. Otherwise alpha 1 turns the
            // layer off and any other value turns it on.
            if (!this.applyAlpha(alpha)) {
                if (alpha == 1.0F) {
                    layerPaint?.alpha = alpha
                    this.useLayer = false
                } else {
                    val p = layerPaint ?: Paint().also { layerPaint = it }
                    p.alpha = alpha
                    this.useLayer = true
                }
            }

            this.alpha = alpha
        }
        // Set colorFilter if has changed
        if (this.colorFilter != colorFilter) {
            // Same pattern as alpha: a null filter turns the layer off, and a non-null one is put
            // on the shared layer paint.
            if (!this.applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    layerPaint?.colorFilter = null
                    this.useLayer = false
                } else {
                    val p = layerPaint ?: Paint().also { layerPaint = it }
                    p.colorFilter = colorFilter
                    this.useLayer = true
                }
            }

            this.colorFilter = colorFilter
        }
        // Set layout direction if has changed
        val layoutDirection: LayoutDirection = drawScope.layoutDirection
        if (this.layoutDirection != layoutDirection) {
            this.onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }
        // Shrink the drawing bounds to [size], anchored at the top-left corner
        val xTranslation: Float = drawScope.size.width - size.width
        val yTranslation: Float = drawScope.size.height - size.height
        drawScope.drawContext.transform.inset(
            0.0F,
            0.0F,
            xTranslation,
            yTranslation
        )
        // Skips drawing when fully transparent or when either dimension is zero or negative.
        if (alpha > 0.0F && size.width > 0.0F && size.height > 0.0F) {
            if (this.useLayer) {
                val bounds: Rect = Rect(
                    Offset.Zero,
                    Size(size.width, size.height)
                )
                val canvas = drawScope.drawContext.canvas
                val p = layerPaint ?: Paint().also { layerPaint = it }
                // The finally block restores the canvas even if onDraw throws, so the layer from
                // saveLayer is never left on the stack.
                try {
                    canvas.saveLayer(bounds, p)
                    this.onDraw(drawScope)
                } finally {
                    canvas.restore()
                }
            } else {
                this.onDraw(drawScope)
            }
        }
        // Undoes the inset above with the same amounts, so the caller's draw scope gets back its
        // full bounds.
        drawScope.drawContext.transform.inset(
            -0.0F,
            -0.0F,
            -xTranslation,
            -yTranslation
        )
    }

    /**
     * Whether to apply the provided alpha to the Painter implementation.
     *
     * @return Whether the alpha was consumed.
     */
    open fun applyAlpha(alpha: Float): Boolean = false

    /**
     * Whether to apply the provided [ColorFilter] to the Painter implementation.
     *
     * @return Whether the color filter was consumed.
     */
    open fun applyColorFilter(colorFilter: ColorFilter?): Boolean = false

    /**
     * Applies the given [LayoutDirection] to the Painter implementation.
     */
    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) = Unit

    /** Draw into the provided [DrawScope] with the parameters specified from this Painter. */
    abstract fun onDraw(drawScope: DrawScope)
}
