/*
 * Returned from a DisposableEffect so that leaving composition, or changing the effect key,
 * removes the lifecycle observer it was registered with.
 */
package app.payment.status

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class WebViewLifecycleEffectResult(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}
