/*
 * Dispose result that unregisters an interceptor from the ActionDispatcher by its interceptorId,
 * undoing the registration made in SnackBarDisposableEffect.
 */
package railway.subscriptions.layout

import androidx.compose.runtime.DisposableEffectResult
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.railway.subscriptions.ui.SnackBarContentInterceptor

internal class SnackBarDisposableHandle(
    private val queue: ActionDispatcher,
    private val message: SnackBarContentInterceptor
) : DisposableEffectResult {

    override fun dispose() {
        queue.removeInterceptor(message.interceptorId)
    }
}
