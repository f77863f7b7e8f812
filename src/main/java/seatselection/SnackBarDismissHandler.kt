package seatselection

import androidx.compose.runtime.DisposableEffectResult
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.railway.seat.selection.ui.SnackBarInterceptor

/** Removes the snack bar interceptor when the effect leaves the composition. */
class SnackBarDismissHandler(
    private val notifier: ActionDispatcher,
    private val interceptor: SnackBarInterceptor
) : DisposableEffectResult {
    /**
     * Compose calls this when the effect is disposed. Removal goes by interceptorId rather than by
     * instance.
     */
    override fun dispose() {
        notifier.removeInterceptor(interceptor.interceptorId)
    }
}
