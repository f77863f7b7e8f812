package ge.tnet.superapp.features.checkout.form.details.form.ui

import app.ui.action2.ActionDispatcher
import app.ui.action2.ShowAlertSnackBarAction
import formaction.CheckoutFormAction
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

/**
 * Shows the form's message as an error in the screen container's snack bar. The container shows
 * every alert for the same short time, so [duration] (the interceptor's setting) changes nothing here.
 */
internal suspend fun showSnackBar(actionDispatcher: ActionDispatcher, action: CheckoutFormAction.ShowSnackBar, duration: Long) {
    actionDispatcher.dispatch(ShowAlertSnackBarAction(
        AlertSnackBarData(System.currentTimeMillis().toString(), action.message, icon = R.drawable.ic_alert, type = AlertSnackBarType.ERROR)))
}
