/*
 * Removes a registered snack bar interceptor from the dispatcher when the effect that added it
 * leaves composition.
 */
package petrol.calculator.ui

import androidx.compose.runtime.DisposableEffectResult
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.ui.AlertSnackBarInterceptor as AlertSnackBarInterceptorConfig

class AlertInterceptorDisposable(
    private val controller: ActionDispatcher,
    private val alert: AlertSnackBarInterceptorConfig
) : DisposableEffectResult {
    override fun dispose() {
        // Removal is matched by interceptorId rather than by the alert object.
        controller.removeInterceptor(alert.interceptorId)
    }
}
