package ge.tnet.superapp.features.railway.api.model.ticketType

import com.squareup.moshi.JsonClass

/**
 * API model for the ticket type response.
 *
 * @property filter The transit filter model.
 */
@JsonClass(generateAdapter = true)
data class TicketTypeResponse(
    val filter: TransitFilterAPIModel,
)
