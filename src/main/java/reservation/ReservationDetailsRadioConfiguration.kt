/*
 * Describes one radio option: its label, whether it is enabled, and whether it is selected.
 */
package reservation

data class ReservationDetailsRadioConfiguration(
    val label: String,
    val enabled: Boolean,
    val isSelected: Boolean,
)
