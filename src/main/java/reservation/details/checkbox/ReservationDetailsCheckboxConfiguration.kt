/*
 * Holds the label, enabled flag and selection state of one checkbox.
 */
package reservation.details.checkbox

data class ReservationDetailsCheckboxConfiguration(
    val label: String,
    val enabled: Boolean,
    val isSelected: Boolean
)
