/*
 * Moshi request model that sends a full date and a time slot as strings under snake_case keys.
 */
package ge.tnet.superapp.features.state.services.api.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeSlotAPIModel(
    @Json(name = "full_date") val fullDate: String,
    @Json(name = "time_slot") val timeSlot: String,
)
