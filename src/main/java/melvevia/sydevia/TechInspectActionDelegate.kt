/*
 * Handles the notification-activation action by casting the screen and action and leaving the
 * state untouched.
 */
package melvevia.sydevia

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.technical.inspection.codegen.MelveViaAction
import kotlinx.coroutines.CoroutineScope
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.vehicle.check.VehicleCheckContract

class TechInspectActionDelegate(private val actionDispatcher: ActionDispatcher) :
    ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        // The casts throw ClassCastException if the screen is not a VehicleCheckContract or the
        // action is not ActivateNotification.
        val vehicleCheckContract = screen as VehicleCheckContract
        val activateNotification = action as MelveViaAction.ActivateNotification
        // Nothing else is done for this action.
    }
}
