/*
 * A click handler that dispatches SelectAllVehicle with the isChecked value captured at
 * construction, so a new checked state needs a new instance.
 */
package app.ui.cardetails

import app.ui.action2.ActionDispatcher
import vehicle.list.actions.VehicleListAction

class FilterToggleAction(
    private val navigator: ActionDispatcher,
    private val isChecked: Boolean,
) : () -> Unit {
    override fun invoke() {
        navigator.dispatch(
            action = VehicleListAction.SelectAllVehicle(
                isAllSelected = isChecked,
            ),
        )
    }
}
