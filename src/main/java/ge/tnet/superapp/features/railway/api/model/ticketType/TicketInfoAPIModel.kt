/*
 * Describes one ticket option with its price, amount, carriage class and rank ids, availability
 * state and seat-selection settings and prices, keyed by snake_case JSON names.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only ticketsAmountTitle may be null. A missing or null value for any other field fails parsing,
 * and so does an unknown state string.
 */
@JsonClass(generateAdapter = true)
data class TicketInfoAPIModel(
    val id: String,
    val title: String,
    val price: Int,
    @Json(name = "tickets_amount")
    val ticketsAmount: Int,
    @Json(name = "carriage_class_id")
    val carriageClassId: Int,
    @Json(name = "carriage_rank_id")
    val carriageRankId: Int,
    val state: TicketAvailabilityStatusAPIType,
    @Json(name = "seat_selection_enabled")
    val seatSelectionEnabled: Boolean,
    @Json(name = "seat_selection_enabled_price")
    val seatSelectionEnabledPrice: Int,
    @Json(name = "seat_selection_disabled_price")
    val seatSelectionDisabledPrice: Int,
    @Json(name = "schedule_seat_enabled")
    val scheduleSeatEnabled: Boolean,
    @Json(name = "tickets_amount_title")
    val ticketsAmountTitle: String?
)
