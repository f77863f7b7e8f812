/*
 * Stores the number typed into the vehicle field and enables input only when it differs from the
 * stored one.
 */
package melvevia.sydevia

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.technical.inspection.codegen.MelveViaAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.vehicle.check.VehicleCheckContract

class SetInputActionDelegate(private val actionDispatcher: ActionDispatcher) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        val vehicleCheckContract = screen as VehicleCheckContract
        val changeVehicleNumber = action as MelveViaAction.ChangeVehicleNumber
        val newVehicleNumber = changeVehicleNumber.vehicleNumber
        vehicleCheckContract.state.update {
            it.copy(
                vehicleNumber = newVehicleNumber,
                inputEnabled = newVehicleNumber != it.vehicleNumber
            )
        }
    }
}
