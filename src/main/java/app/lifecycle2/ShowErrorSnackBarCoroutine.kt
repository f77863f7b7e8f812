/*
 * Builds error snackbar data from a message and a background color, with an alert icon and the
 * error type, then dispatches it as a show-snackbar action.
 */
package app.lifecycle2

import androidx.compose.ui.graphics.Color
import app.ui.action2.ShowAlertSnackBarAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

internal suspend fun showErrorSnackBar(
    viewModel: ActionDispatcher,
    message: String,
    color: Color,
) {
    // The id is the current time in milliseconds, so two calls within the same millisecond get the
    // same id.
    val currentTime = System.currentTimeMillis()
    val snackBarData =
        AlertSnackBarData(
            id = currentTime.toString(),
            title = message,
            icon = R.drawable.ic_alert,
            type = AlertSnackBarType.ERROR,
            backgroundColor = color,
        )
    viewModel.dispatch(ShowAlertSnackBarAction(snackBarData))
}
