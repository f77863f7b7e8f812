/*
 * Cleanup result of a disposable effect. When the effect leaves composition, it removes the
 * interceptor from the dispatcher using the interceptor's id.
 */
package app.lifecycle2

import androidx.compose.runtime.DisposableEffectResult
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.petrol.analytics.presentation.analytics.ui.BodyContentInterceptor

class InterceptorDisposable(
    val actionDispatcher: ActionDispatcher,
    val interceptor: BodyContentInterceptor
) : DisposableEffectResult {
    override fun dispose() {
        actionDispatcher.removeInterceptor(interceptor.actionDispatcherInterceptorId)
    }
}
