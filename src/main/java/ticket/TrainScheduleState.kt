/*
 * Immutable entry for one schedule date, where availableTickets is nullable, so a count may be
 * absent.
 */
package ticket

data class TrainScheduleState(
    val id: String,
    val date: String,
    val dateTitle: String,
    val availableTickets: Int?,
    val ticketAvailabilityStatus: TicketAvailabilityStatus,
    val isSelected: Boolean,
    val notificationEnabled: Boolean,
    val isDisabled: Boolean,
    val ticketTitle: String,
)
