/*
 * Wraps the calculator's alert data in an AlertSnackBarData and sends it as a
 * ShowAlertSnackBarAction through the given dispatcher. The function suspends for as long as the
 * dispatcher's suspend dispatch does.
 */
package ge.tnet.superapp.features.petrol.analytics.presentation.calculator.ui

import androidx.compose.ui.graphics.Color
import app.ui.action2.ActionDispatcher
import app.ui.action2.ShowAlertSnackBarAction
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import snackbar.ShowAlertSnackBar

/** Shows the calculator's alert as the app's alert snack bar, on the given background. */
internal suspend fun showAlertSnackBar(
    actionDispatcher: ActionDispatcher,
    action: ShowAlertSnackBar.Data,
    backgroundColor: Color,
) {
    // The id is the current time in milliseconds as text, so alerts dispatched at different
    // milliseconds carry different ids. Title, description, icon and type pass through unchanged;
    // only the colour comes from the caller.
    actionDispatcher.dispatchSuspend(
        ShowAlertSnackBarAction(
            AlertSnackBarData(
                id = System.currentTimeMillis().toString(),
                title = action.title,
                description = action.description,
                icon = action.icon,
                type = action.type,
                backgroundColor = backgroundColor,
            )
        )
    )
}
