package s0

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable

/**
 * A white ColorDrawable mask is set only when bounded is true; otherwise the ripple has no mask.
 */
class NonProjectingRippleDrawable(
    val bounded: Boolean
) : RippleDrawable(
    ColorStateList.valueOf(Color.BLACK),
    null,
    if (bounded) ColorDrawable(Color.WHITE) else null
) {
    var G: androidx.compose.ui.graphics.Color? = null

    var H: Int? = null

    var projected: Boolean = false

    override fun getDirtyBounds(): Rect {
        // An unbounded ripple reports itself as projected while its dirty bounds are computed
        if (!bounded) {
            projected = true
        }
        val dirtyBounds = super.getDirtyBounds()
        // Reset right after the call so every later isProjected query returns false.
        projected = false
        return dirtyBounds
    }

    override fun isProjected(): Boolean {
        return projected
    }

    object RadiusSetter {
        fun setRadius(drawable: RippleDrawable, radius: Int) {
            drawable.radius = radius
        }
    }
}
