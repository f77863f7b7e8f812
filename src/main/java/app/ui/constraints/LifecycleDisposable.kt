/*
 * Undo step returned from a DisposableEffect: when the effect is disposed, it removes the observer
 * from the owner's lifecycle.
 */
package app.ui.constraints

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleDisposable(
    private val lifecycle: LifecycleOwner,
    private val endpoint: LifecycleObserver
) : DisposableEffectResult {

    override fun dispose() {
        lifecycle.lifecycle.removeObserver(endpoint)
    }
}
