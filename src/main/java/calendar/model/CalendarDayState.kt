/*
 * Holds one calendar day's data: availability status, an optional ticket count and title, an
 * optional subscription id, and flags for notification, disabled, selected and loading.
 */
package calendar.model

import ge.tnet.superapp.features.railway.common.model.ticketType.TicketAvailabilityStatusType

data class CalendarDayState(
    val id: String,
    val date: String,
    val title: String,
    val availableTickets: Int?,
    val state: TicketAvailabilityStatusType,
    val notificationEnabled: Boolean,
    val isDisabled: Boolean,
    val isTemporarilyDisabled: Boolean,
    val isSelected: Boolean,
    val subscriptionId: String?,
    val isLoading: Boolean,
    val ticketTitle: String?
)
