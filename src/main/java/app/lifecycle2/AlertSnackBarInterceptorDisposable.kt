/*
 * Removes an interceptor from the dispatcher when a Compose disposable effect leaves composition,
 * using the id that the listener itself reports.
 */
package app.lifecycle2

import androidx.compose.runtime.DisposableEffectResult
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.petrol.analytics.presentation.analytics.ui.DisplayAlertSnackBarContentInterceptor as AlertSnackBarInterceptor

internal class AlertSnackBarInterceptorDisposable(
    private val viewModel: ActionDispatcher,
    private val listener: AlertSnackBarInterceptor,
) :
    DisposableEffectResult {
    override fun dispose() {
        val interceptorId: String = listener.actionDispatcherInterceptorId
        viewModel.removeInterceptor(interceptorId)
    }
}
