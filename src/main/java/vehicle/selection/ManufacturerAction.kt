/*
 * Actions for vehicle manufacturer selection; a null action id becomes the string "null" through
 * interpolation.
 */
package vehicle.selection

import app.ui.action2.Action

sealed class ManufacturerAction(actionId: String?) : Action("$actionId") {
    data class ManufacturerSelected(val manufacturer: VehicleManufacturerModel) : ManufacturerAction("ManufacturerSelected")

}
