/*
 * Implements DisposableEffectResult so that disposing it shows the stored alert's message through
 * the dispatcher's showAlert; creating it shows nothing.
 */
package app.productdetails.ui

import androidx.compose.runtime.DisposableEffectResult
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.product.details.presentation.product.ui.AlertData

private class AlertSnackBarObserver(private val callbacks: ActionDispatcher, private val alertData: AlertData) :
    DisposableEffectResult {
    override fun dispose() {
        callbacks.showAlert(alertData.message)
    }
}
