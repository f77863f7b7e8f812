/*
 * Turns a RailwaySubscriptionsAction.ShowSnackBar into a global ShowSnackBarAction.ShowSnackBar
 * and dispatches it, so the snack bar is shown by whichever handler receives that action rather
 * than by the screen itself.
 */
package app.subscriptions

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.tickets.booking.BookingContract
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsAction
import kotlinx.coroutines.CoroutineScope
import app.snackbar2.ShowSnackBarAction

class ShowAlertActionDelegate(
    private val actionDispatcher: ActionDispatcher,
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        val bookingScreen = screen as BookingContract
        val showSnackBar = action as RailwaySubscriptionsAction.ShowSnackBar

        // The action's type string decides both the icon and the enum value. Only the exact string
        // "ERROR" gets the alert icon, and valueOf throws if the string names no AlertSnackBarType
        // constant.
        actionDispatcher.dispatch(
            ShowSnackBarAction.ShowSnackBar(
                title = showSnackBar.title,
                description = null,
                icon = if (showSnackBar.type == "ERROR") R.drawable.ic_alert else R.drawable.ic_done,
                type = AlertSnackBarType.valueOf(showSnackBar.type)
            )
        )
    }
}
