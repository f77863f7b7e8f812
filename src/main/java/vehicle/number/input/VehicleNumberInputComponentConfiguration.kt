/*
 * Holds the typed vehicle number plus enabled and in-progress flags for MelveViaInput.
 */
package vehicle.number.input

data class VehicleNumberInputComponentConfiguration(
    val vehicleNumber: String,
    val enabled: Boolean,
    val inProgress: Boolean
)
