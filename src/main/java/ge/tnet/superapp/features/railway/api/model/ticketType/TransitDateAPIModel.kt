/*
 * Describes one selectable transit date as read from JSON by Moshi, mapping snake_case keys onto
 * properties; ticket count, selection, subscription id and ticket title may be null, the rest are
 * required.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransitDateAPIModel(
    val id: String,
    val date: String,
    val title: String,
    @Json(name = "available_tickets")
    val availableTickets: Int?,
    val state: TicketAvailabilityStatusAPIType,
    @Json(name = "notification_enabled")
    val notificationEnabled: Boolean,
    @Json(name = "is_disabled")
    val isDisabled: Boolean,
    @Json(name = "is_selected")
    val isSelected: Boolean?,
    @Json(name = "subscription_id")
    val subscriptionId: String?,
    @Json(name = "ticket_title")
    val ticketTitle: String?
)
