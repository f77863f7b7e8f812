/*
 * Vehicle model entry pairing an identifier with a title.
 */
package vehicle.selection

data class VehicleModel(
    val id: String,
    val title: String
)
