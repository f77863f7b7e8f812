package app.lifecycle2

import androidx.compose.runtime.DisposableEffectResult
import owners.LifecycleHost

class LifecycleDisposable(
    val lifecycleOwner: LifecycleHost,
    val observer: LifecycleDispatcher
) : DisposableEffectResult {
    /**
     * The lifecycle is read from the owner at dispose time, not when the effect started.
     */
    override fun dispose() {
        val lifecycle = lifecycleOwner.getLifecycle()
        lifecycle.c(observer)
    }
}
