/*
 * Input for ManufacturerWithTextView: the row's title, and whether the row shows the selected
 * icon.
 */
package app.reservation.days

data class ManufacturerWithTextConfiguration(
    val title: String,
    val isSelected: Boolean
)
