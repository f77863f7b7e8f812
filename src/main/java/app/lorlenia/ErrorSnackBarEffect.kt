/*
 * Dispatches one error alert snack bar whose title is the screen state's error message, with the
 * alert icon, the ERROR type and the background color given by the caller.
 */
package app.lorlenia

import androidx.compose.ui.graphics.Color
import app.ui.action2.ShowAlertSnackBarAction
import app.ui.action2.ActionDispatcher
import app.templatescreen.ManageTemplateScreenState
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

suspend fun ErrorSnackBarEffect(
    actionDispatcher: ActionDispatcher,
    state: ManageTemplateScreenState,
    errorColor: Color
) {
    // The id is the current time in milliseconds as text, so two calls in the same millisecond
    // would produce the same id.
    actionDispatcher.dispatch(
        ShowAlertSnackBarAction(
            AlertSnackBarData(
                id = System.currentTimeMillis().toString(),
                title = state.errorMessage,
                icon = R.drawable.ic_alert,
                type = AlertSnackBarType.ERROR,
                backgroundColor = errorColor
            )
        )
    )
}
