/*
 * Holds one selectable travel date with its availability status; availableTickets, subscriptionId
 * and ticketTitle may be null.
 */
package ge.tnet.superapp.features.railway.common.model.ticketType

data class TransitDateStateModel(
    val id: String,
    val date: String,
    val title: String,
    val availableTickets: Int?,
    val state: TicketAvailabilityStatusType,
    val notificationEnabled: Boolean,
    val isDisabled: Boolean,
    val isSelected: Boolean,
    val subscriptionId: String?,
    val ticketTitle: String?,
)
