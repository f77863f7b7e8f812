/*
 * Dispatches only UnselectAllVehicle when invoked. The action takes no arguments and no navigation
 * is sent.
 */
package app.ui.cardetails

import app.ui.action2.ActionDispatcher
import vehicle.list.actions.VehicleListAction

class RefreshAction(private val navigator: ActionDispatcher) : () -> Unit {
    override fun invoke() {
        navigator.dispatch(
            action = VehicleListAction.UnselectAllVehicle,
        )
    }
}
