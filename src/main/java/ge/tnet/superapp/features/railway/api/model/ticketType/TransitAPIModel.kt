package ge.tnet.superapp.features.railway.api.model.ticketType

import com.squareup.moshi.JsonClass

/**
 * API model for the transit.
 *
 * @property title The title of the transit.
 * @property days The list of transit date API models.
 * @property schedules The list of transit ticket schedule API models.
 */
@JsonClass(generateAdapter = true)
data class TransitAPIModel(
    val title: String,
    val days: List<TransitDateAPIModel>,
    val schedules: List<TransitTicketScheduleAPIModel>,
)
