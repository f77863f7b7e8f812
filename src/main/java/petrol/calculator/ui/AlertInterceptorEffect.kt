/*
 * Serves as the body of a DisposableEffect: on entry it adds the alert interceptor to the
 * dispatcher and returns a result that removes it by id on disposal.
 */
package petrol.calculator.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.ui.AlertSnackBarInterceptor as AlertSnackBarInterceptorConfig

// Registers the interceptor and removes it again when the effect is disposed
class AlertInterceptorEffect(
    private val controller: ActionDispatcher,
    private val alert: AlertSnackBarInterceptorConfig
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        controller.addInterceptor(alert)
        // Passing the same controller and alert ensures that the removal targets the interceptor
        // added here.
        return AlertInterceptorDisposable(controller, alert)
    }
}
