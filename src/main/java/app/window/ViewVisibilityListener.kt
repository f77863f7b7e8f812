/*
 * Callback that receives a view together with its new visibility as a boolean.
 */
package app.window

import android.view.View

interface ViewVisibilityListener {
    fun onVisibilityChanged(
        view: View,
        isVisible: Boolean
    )
}
