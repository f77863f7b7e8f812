/*
 * Turns a calendar snack bar action into the app-wide ShowSnackBar action and sends it through the
 * injected dispatcher, choosing the icon from the action's type string.
 */
package railway.calendar.delegates

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.snackbar2.ShowSnackBarAction
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import calendar.ui.CalendarViewContract
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.features.railway.calendar.codegen.CalendarAction
import kotlinx.coroutines.CoroutineScope

class AlertSnackBarDelegate(
    private val actionDispatcher: ActionDispatcher
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action
    ) {
        val screenCast = screen as CalendarViewContract

        // This cast throws ClassCastException if any other action is routed here; only
        // CalendarAction.ShowSnackBarAction is handled.
        action as CalendarAction.ShowSnackBarAction
        // An empty description is passed on as null rather than as an empty string.
        val description = action.description.takeUnless { it.isEmpty() }
        // "ERROR" picks the alert icon, "INFO" the pending-info icon, and any other type, e.g.
        // "SUCCESS", the done icon.
        val icon =
            if (action.type == "ERROR") R.drawable.ic_alert
            else if (action.type == "INFO") {
                R.drawable.ic_pending_info
            } else {
                R.drawable.ic_done
            }

        // AlertSnackBarType.valueOf needs type to equal a constant name exactly, case included, or
        // it throws IllegalArgumentException.
        actionDispatcher.dispatch(
            ShowSnackBarAction.ShowSnackBar(
                title = action.title,
                description = description,
                icon = icon,
                type = AlertSnackBarType.valueOf(action.type)
            )
        )
    }
}
