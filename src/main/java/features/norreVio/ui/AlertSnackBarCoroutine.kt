/*
 * Suspends while dispatching a show-alert action built from a NorreVio snack bar request and a
 * caller-chosen background colour.
 */
package features.norreVio.ui

import androidx.compose.ui.graphics.Color
import app.norreVio.actions.NorreVioAction
import app.ui.action2.ShowAlertSnackBarAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData

suspend fun alertSnackBarCoroutine(
    viewModel: ActionDispatcher,
    snackBarState: NorreVioAction.ShowAlertSnackBarAction,
    color: Color,
) {
    // Title, description, icon and type are copied across, and the id is the current epoch time in
    // milliseconds as text.
    viewModel.suspendDispatch(
        ShowAlertSnackBarAction(
            AlertSnackBarData(
                id = System.currentTimeMillis().toString(),
                title = snackBarState.title,
                description = snackBarState.description,
                icon = snackBarState.icon,
                type = snackBarState.type,
                backgroundColor = color,
            )
        )
    )
}
