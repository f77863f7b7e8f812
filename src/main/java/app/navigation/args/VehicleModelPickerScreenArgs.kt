/*
 * Holds the selected manufacturer and model ids passed to the vehicle model picker.
 */
package app.navigation.args

data class VehicleModelPickerScreenArgs(
    val selectedManufacturerId: String,
    val selectedModelId: String
)
