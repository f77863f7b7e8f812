/*
 * Disposes a DisposableEffect by removing the observer from the owner's lifecycle, so it does not
 * stay registered.
 */
package dorbefen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    val owner: LifecycleOwner,
    val observer: LifecycleObserver
) :
    DisposableEffectResult {
    override fun dispose() = owner.lifecycle.removeObserver(observer)
}
