/*
 * Immutable single-field holder for selectedManufacturerId, with value-based equality from being a
 * data class.
 */
package app.navigation.args

data class VehicleManufacturerPickerScreenArgs(
    val selectedManufacturerId: String,
)
