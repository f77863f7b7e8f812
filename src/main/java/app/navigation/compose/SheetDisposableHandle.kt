/*
 * Removes the sheet's lifecycle observer from the back-stack entry when the owning effect is
 * disposed.
 */
package app.navigation.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavBackStackEntry

class SheetDisposableHandle(private val host: NavBackStackEntry, private val listener: SheetStateListener) : DisposableEffectResult {
    override fun dispose() {
        host.lifecycle.removeObserver(listener)
    }
}
