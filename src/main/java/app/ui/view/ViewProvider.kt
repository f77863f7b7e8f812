/*
 * Exposes a typed View along with the inherited drawable callbacks; V is covariant.
 */
package app.ui.view

import android.view.View

interface ViewProvider<out V : View> : DrawableCallback {

    fun getView(): V
}
