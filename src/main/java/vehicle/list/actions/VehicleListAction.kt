/*
 * Lists the vehicle list actions, each passing a fixed id string to Action. The data classes carry
 * vehicle ids and selection or collapse flags, while the objects take no parameters.
 */
package vehicle.list.actions

import app.ui.action2.Action

sealed class VehicleListAction(actionId: String) : Action(actionId) {
    /**
     * Carries the vehicle id together with the current collapsed flag of its child content.
     */
    data class ExpandWindow(val vehicleId: String, val isChildContentCollapsed: Boolean) :
        VehicleListAction("ExpandWindow")

    data class SelectVehicle(val vehicleId: String, val isSelected: Boolean) :
        VehicleListAction("SelectVehicle")

    data class SelectAllVehicle(val isAllSelected: Boolean) : VehicleListAction("SelectAllVehicle")
    object UnselectAllVehicle : VehicleListAction("UnselectAllVehicle")
    object GetData : VehicleListAction("GetData")
    object EditNorreVio : VehicleListAction("EditNorreVio")
    object DeleteNorreVio : VehicleListAction("DeleteNorreVio")
    object PullRefresh : VehicleListAction("PullRefresh")
}
