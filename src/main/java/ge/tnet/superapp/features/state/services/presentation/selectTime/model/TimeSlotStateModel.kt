/*
 * Pairs a time slot string with its full date string.
 */
package ge.tnet.superapp.features.state.services.presentation.selectTime.model

data class TimeSlotStateModel(
    val fullDate: String,
    val timeSlot: String,
)
