/*
 * Effect cleanup that detaches the observer from the owner's lifecycle, which is read when dispose
 * runs.
 */
package app.lifecycle2

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleDisposable(
    val lifecycleOwner: LifecycleOwner,
    val observer: LifecycleDispatcher
) : DisposableEffectResult {
    override fun dispose() {
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.removeObserver(observer)
    }
}
