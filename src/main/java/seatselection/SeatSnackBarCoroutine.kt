/*
 * Turns a snack-bar route request into alert data with the given background colour and dispatches
 * it as a show action.
 */
package seatselection

import app.ui.action2.ShowAlertSnackBarAction
import androidx.compose.ui.graphics.Color
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import app.snackbar.SnackBarRoute

suspend fun seatSnackBarCoroutine(
    host: ActionDispatcher,
    snackBarInfo: SnackBarRoute.ShowSnackBar,
    color: Color
) {
    // The id is the current epoch time in milliseconds as a string, so two calls in the same
    // millisecond get equal ids.
    val model = AlertSnackBarData(
        id = System.currentTimeMillis().toString(),
        title = snackBarInfo.title,
        icon = snackBarInfo.icon,
        type = snackBarInfo.type,
        backgroundColor = color
    )
    val action = ShowAlertSnackBarAction(model)
    host.dispatch(action)
}
