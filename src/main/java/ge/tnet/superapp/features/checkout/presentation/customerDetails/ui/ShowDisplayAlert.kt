package ge.tnet.superapp.features.checkout.presentation.customerDetails.ui

import app.ui.action2.ActionDispatcher
import app.ui.action2.ShowAlertSnackBarAction
import customeraction.CustomerDetailsAction
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

/**
 * Shows [alert] as an error in the screen container's snack bar. The container shows every alert for the same
 * short time, so [duration] (the interceptor's setting) changes nothing here.
 */
internal suspend fun showDisplayAlert(actionDispatcher: ActionDispatcher, alert: CustomerDetailsAction.DisplayAlert, duration: Long) {
    actionDispatcher.dispatch(ShowAlertSnackBarAction(
        AlertSnackBarData(System.currentTimeMillis().toString(), alert.title, icon = R.drawable.ic_alert, type = AlertSnackBarType.ERROR)))
}
