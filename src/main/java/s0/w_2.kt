package s0

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable

/**
 * A white ColorDrawable mask is set only when F is true; otherwise the ripple has no mask.
 */
class w_2(
    val F: Boolean
) : RippleDrawable(
    ColorStateList.valueOf(Color.BLACK),
    null,
    if (F) ColorDrawable(Color.WHITE) else null
) {
    var G: androidx.compose.ui.graphics.Color? = null

    var H: Int? = null

    var I: Boolean = false

    override fun getDirtyBounds(): Rect {
        // An unbounded ripple reports itself as projected while its dirty bounds are computed
        if (!F) {
            I = true
        }
        val dirtyBounds = super.getDirtyBounds()
        // Reset right after the call so every later isProjected query returns false.
        I = false
        return dirtyBounds
    }

    override fun isProjected(): Boolean {
        return I
    }

    object a_2 {
        fun a(drawable: RippleDrawable, i: Int) {
            drawable.radius = i
        }
    }
}
