/*
 * Describes one radio-group option with its identifier, integer value, display label and selection
 * flag.
 */
package ge.tnet.superapp.features.state.services.presentation.reservationDetails.models

data class RadioGroupValueStateModel(
    val id: String,
    val value: Int,
    val label: String,
    val isSelected: Boolean
)
