/*
 * Holds one schedule entry as read from JSON: the @Json annotations map snake_case keys to these
 * properties, and @JsonClass(generateAdapter = true) makes Moshi use
 * TransitTicketScheduleAPIModelJsonAdapter for it. Every property is non-null, so every key is
 * required.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransitTicketScheduleAPIModel(
    val id: String,
    @Json(name = "train_id") val trainId: String,
    @Json(name = "train_identifier") val trainIdentifier: String,
    val info: String,
    @Json(name = "estimate_time") val estimateTime: String,
    val departure: TransitInfoAPIModel,
    val arrival: TransitInfoAPIModel,
    @Json(name = "tickets_info") val ticketsInfo: List<TicketInfoAPIModel>,
    @Json(name = "train_info_available") val trainInfoAvailable: Boolean,
    @Json(name = "choose_seats_option_info") val chooseSeatsOptionInfo: String,
    @Json(name = "seat_selection_available") val seatSelectionAvailable: Boolean,
)
