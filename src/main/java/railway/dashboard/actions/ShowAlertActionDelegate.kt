/*
 * Turns a snackbar request into a SnackBarEvent sent through the action dispatcher. The icon is
 * chosen from the type string, and the type is also parsed into AlertSnackBarType.
 */
package railway.dashboard.actions

import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.railway.search.RailwaySearchContract
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import kotlinx.coroutines.CoroutineScope
import ge.tnet.superapp.features.railway.dashboard.codegen.DashboardAction
import snackbar2.SnackBarEvent

class ShowAlertActionDelegate(
    private val actionDispatcher: ActionDispatcher,
) : ScreenEffectHandler<RailwaySearchContract, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: RailwaySearchContract,
        action: Action
    ) {
        action as DashboardAction.ShowSnackBar
        // An empty description becomes null. INFO and ERROR get their own icons and any other type
        // gets the done icon. However, valueOf throws IllegalArgumentException for any type string
        // that is not an AlertSnackBarType name.
        actionDispatcher.dispatch(
            SnackBarEvent.ShowSnackBar(
                title = action.title,
                description = action.description.takeIf { it.isNotEmpty() },
                icon = when (action.type) {
                    "INFO" -> R.drawable.ic_pending_info
                    "ERROR" -> R.drawable.ic_alert
                    else -> R.drawable.ic_done
                },
                type = AlertSnackBarType.valueOf(action.type)
            )
        )
    }
}
