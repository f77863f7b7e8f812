/*
 * Turns a snackbar action into a snackbar event, choosing the icon from the action's type string,
 * and dispatches it.
 */
package melvevia.sydevia

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.features.technical.inspection.codegen.MelveViaAction
import kotlinx.coroutines.CoroutineScope
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.vehicle.check.VehicleCheckContract
import app.snackbar.events.ShowSnackBarEvent

class ShowAlertActionDelegate(private val actionDispatcher: ActionDispatcher) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        val vehicleCheckContract = screen as VehicleCheckContract
        val showToast = action as MelveViaAction.ShowSnackBar
        // Only the exact string "ERROR" gets the alert icon; any other type, including a
        // differently cased one, gets the done icon.
        val resId =
            if (showToast.type == "ERROR") R.drawable.ic_alert
            else R.drawable.ic_done
        val event = ShowSnackBarEvent.ShowSnackBar(
            title = showToast.title,
            icon = resId,
            type = AlertSnackBarType.valueOf(showToast.type),
        )
        actionDispatcher.dispatch(event)
    }

}
