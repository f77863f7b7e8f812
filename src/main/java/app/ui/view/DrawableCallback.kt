/*
 * Drawable callbacks with empty default bodies, so implementers override only what they need.
 */
package app.ui.view

import android.graphics.drawable.Drawable

interface DrawableCallback {
    fun setDrawable(drawable: Drawable) {}

    fun reset() {}

    fun clear() {}
}
