/*
 * Vehicle manufacturer entry pairing an identifier with a title.
 */
package vehicle.selection

data class VehicleManufacturerModel(
    val id: String,
    val title: String
)
