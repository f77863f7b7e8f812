/*
 * Turns a stored snack bar request into an alert snack bar action and sends it through the
 * dispatcher. Title, description, icon and type are copied from the request, and the background
 * color comes from this shower.
 */
package railway.calendar.ui

import androidx.compose.ui.graphics.Color
import app.ui.action2.ActionDispatcher
import app.ui.action2.ShowAlertSnackBarAction
import app.snackbar2.ShowSnackBarAction
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData

class AlertSnackBarShower(
    private val eventSink: ActionDispatcher,
    private val snackBarState: ShowSnackBarAction.ShowSnackBar,
    private val color: Color,
) {

    /**
     * Suspends until the dispatcher's suspending dispatch returns, so it must be called from a
     * coroutine.
     */
    suspend operator fun invoke() {
        eventSink.dispatchSuspend(
            action = ShowAlertSnackBarAction(
                data = AlertSnackBarData(
                    // The current time serves as the snack bar's id.
                    id = System.currentTimeMillis().toString(),
                    title = snackBarState.title,
                    description = snackBarState.description,
                    icon = snackBarState.icon,
                    type = snackBarState.type,
                    backgroundColor = color,
                ),
            ),
        )
    }
}
