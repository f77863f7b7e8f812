/*
 * A per-vehicle click handler that dispatches SelectVehicle with the id and isSelected value of
 * the model given at construction, read each time it is invoked.
 */
package app.ui.cardetails

import ge.tnet.superapp.features.groups.and.templates.presentation.norreVioDetails.model.VehicleStateModel
import app.ui.action2.ActionDispatcher
import vehicle.list.actions.VehicleListAction

class VehicleSelectAction(
    private val navigator: ActionDispatcher,
    private val vehicle: VehicleStateModel,
) : () -> Unit {
    override fun invoke() {
        navigator.dispatch(
            action = VehicleListAction.SelectVehicle(
                vehicleId = vehicle.id,
                isSelected = vehicle.isSelected,
            ),
        )
    }
}
