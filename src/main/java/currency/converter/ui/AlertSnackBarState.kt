/*
 * Disposable effect result whose dispose removes the given interceptor from the ActionDispatcher
 * by its actionDispatcherInterceptorId when the owning effect leaves composition.
 */
package currency.converter.ui

import androidx.compose.runtime.DisposableEffectResult
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.currency.analytics.presentation.converter.ui.CurrencyConverterAlertSnackBarInterceptor as AlertSnackBarInterceptor

class AlertSnackBarState(
    private val onEvent: ActionDispatcher,
    private val alert: AlertSnackBarInterceptor
) : DisposableEffectResult {
    override fun dispose() {
        onEvent.removeInterceptor(alert.actionDispatcherInterceptorId)
    }
}
