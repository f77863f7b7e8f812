/*
 * Disposable-effect body that registers the snack bar interceptor on the dispatcher. It returns a
 * SnackBarDisposable that removes the interceptor again, so the interceptor stays registered only
 * while the effect is active.
 */
package railway.calendar.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.railway.calendar.ui.SnackBarActionInterceptor as SnackBarInterceptor

class SnackBarEffect(
    private val eventSink: ActionDispatcher,
    private val interceptor: SnackBarInterceptor,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        eventSink.addInterceptor(interceptor)
        return SnackBarDisposable(
            eventSink = eventSink,
            interceptor = interceptor,
        )
    }
}
