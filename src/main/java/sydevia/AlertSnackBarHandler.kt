/*
 * Turns a seat selection ShowSnackBar action into a SnackBarRoute.ShowSnackBar sent through the
 * ActionDispatcher, picking the icon and type from the action's type string.
 */
package sydevia

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.snackbar.SnackBarRoute
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.features.railway.seat.selection.codegen.SeatSelectionScreenAction
import kotlinx.coroutines.CoroutineScope
import subscription.viewmodel.SubscriptionContract

class AlertSnackBarHandler(
    private val actionDispatcher: ActionDispatcher,
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action
    ) {
        val commands = screen as SubscriptionContract
        // Any other action type throws ClassCastException here.
        val showSnackBarAction = action as SeatSelectionScreenAction.ShowSnackBar

        // Only the exact string "ERROR" gets the alert icon; every other value gets the done icon.
        val icon =
            if (showSnackBarAction.type == "ERROR") ge.tnet.superapp.R.drawable.ic_alert
            else ge.tnet.superapp.R.drawable.ic_done

        actionDispatcher.dispatch(
            SnackBarRoute.ShowSnackBar(
                title = showSnackBarAction.title,
                icon = icon,
                type = AlertSnackBarType.valueOf(showSnackBarAction.type)
            )
        )

    }
}
