/*
 * Bridges a Drawable's callbacks into Compose state: each invalidation increments the painter's
 * counter and re-reads the intrinsic size, which triggers a redraw, while scheduled animation
 * frames are posted to or removed from the main-thread handler.
 */
package drawable.painter

import android.graphics.drawable.Drawable

/**
 * [Drawable.Callback] implementation for [DrawablePainter].
 */
class DrawableCallback(val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        painter.invalidationCount.value++
        painter.sizeState.value = painter.drawable.intrinsicSize
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        mainHandler.value.postAtTime(what, time)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        mainHandler.value.removeCallbacks(what)
    }
}
