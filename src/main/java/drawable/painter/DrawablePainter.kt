package drawable.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] which draws an Android [Drawable] and supports [Drawable]s which also implement
 * [Animatable].
 */
class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * A [MutableState] which backs our [android.graphics.drawable.Drawable.Callback] so that we can
     * track inValidations and trigger re-draw.
     */
    val invalidationCount: MutableState<Int> = mutableStateOf(0)

    /**
     * Our current size as State so that we trigger a re-composition if it changes. This is updated
     * via our [DrawableCallback].
     */
    val sizeState: MutableState<Size> = mutableStateOf(drawable.intrinsicSize)

    /**
     * Lazily create our [DrawableCallback].
     */
    private val callback by lazy { DrawableCallback(this) }

    override val intrinsicSize: Size
        get() = sizeState.value


    /**
     * A negative intrinsic width or height means the drawable has no fixed size. Its bounds are
     * then left for onDraw to set.
     */
    init {
        // Update the Drawable's bounds if its intrinsic size is known
        if (
            drawable.intrinsicWidth >= 0 &&
            drawable.intrinsicHeight >= 0
        ) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }
    /**
     * Compose alpha runs from 0f to 1f and Drawable alpha from 0 to 255, so 0.5f becomes 128
     * (127.5 rounds up). Returning true tells Compose the alpha is handled here.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    /**
     * An abandoned painter was never remembered but may still hold the drawable, so it gets the
     * same teardown as a forgotten one.
     */
    override fun onAbandoned() {
        onForgotten()
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    /**
     * The animation is stopped before the callback is cleared, so no further invalidations or
     * schedules reach this painter.
     */
    override fun onForgotten() {
        if (drawable is Animatable) {
            drawable.stop()
        }
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    /**
     * Mirrors the layout direction onto the drawable.
     */
    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
        return true
    }

    /**
     * We update our [Drawable.Callback], make the drawable visible and start the drawable if it
     * is an [Animatable].
     */
    override fun onRemembered() {
        // The callback is attached before start, so the first animation frames already invalidate
        // this painter.
        drawable.callback = callback

        drawable.setVisible(true, true)

        if (drawable is Animatable) drawable.start()
    }

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas

        // Reading the invalidationCount means that we'll be re-invoked when it changes.
        invalidationCount.value

        // The bounds follow the draw area on every frame. A 10.6 x 20.4 area gives bounds of 11 x
        // 20.
        val width = size.width.roundToInt()
        val height = size.height.roundToInt()

        // Update the Drawable's bounds...
        drawable.setBounds(0, 0, width, height)

        // restore sits in finally, so a drawable that throws cannot leave the canvas save stack
        // unbalanced.
        try {
            // ...save the canvas and finally draw using the Android canvas.
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }
}
