/*
 * Disposal result that removes the snack bar interceptor from the dispatcher by its interceptorId
 * when the disposable effect is disposed.
 */
package railway.calendar.ui

import androidx.compose.runtime.DisposableEffectResult
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.railway.calendar.ui.SnackBarActionInterceptor as SnackBarInterceptor

class SnackBarDisposable(
    private val eventSink: ActionDispatcher,
    private val interceptor: SnackBarInterceptor,
) : DisposableEffectResult {

    override fun dispose() {
        eventSink.removeInterceptor(interceptor.interceptorId)
    }
}
