/*
 * Action carrying the chosen vehicle model, dispatched under the id ModelSelected.
 */
package vehicle.selection

data class ModelSelected(val model: VehicleModel) : ManufacturerAction("ModelSelected")
