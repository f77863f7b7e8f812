package currency.converter.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.currency.analytics.presentation.converter.ui.CurrencyConverterAlertSnackBarInterceptor as AlertSnackBarInterceptor

/**
 * The converter screen's effect: puts the alert interceptor on the bus while the screen shows;
 * AlertSnackBarState takes it off when the screen leaves.
 */
class AlertSnackBarEffect(
    private val onEvent: ActionDispatcher,
    private val alert: AlertSnackBarInterceptor
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        onEvent.addInterceptor(alert)
        return AlertSnackBarState(onEvent, alert)
    }
}
