package vin.summary

import androidx.compose.runtime.DisposableEffectResult
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.car.vin.presentation.calneNia.ui.AlertSnackBarCallback

// Removes the interceptor added for the alert snack bar once the effect is disposed.
class AlertDismissAction(
    private val presenter: ActionDispatcher,
    private val callback: AlertSnackBarCallback,
) : DisposableEffectResult {
    override fun dispose() {
        // Uses callback.message as the key, so it must equal the key used when the interceptor was
        // added.
        presenter.removeInterceptor(callback.message)
    }
}
