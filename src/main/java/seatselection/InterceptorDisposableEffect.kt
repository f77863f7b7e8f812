/*
 * Serves as a DisposableEffect body that attaches a snack-bar interceptor to an action dispatcher.
 */
package seatselection

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.railway.seat.selection.ui.SnackBarInterceptor

class InterceptorDisposableEffect(
    private val host: ActionDispatcher,
    private val interceptor: SnackBarInterceptor
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        host.addInterceptor(interceptor)
        // Compose disposes this result when the effect leaves composition or its keys change; it
        // receives the same dispatcher and interceptor.
        return SnackBarDismissHandler(host, interceptor)
    }
}
