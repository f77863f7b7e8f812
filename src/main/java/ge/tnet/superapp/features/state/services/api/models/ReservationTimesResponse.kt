/*
 * Groups the time slots offered for one date under an id, and fills timeSlots from the JSON key
 * time_slots.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class ReservationTimesResponse(

    val id: String,
    val date: ReservationDateAPIModel,
    @Json(name = "time_slots") val timeSlots: List<ReservationTimeSlotAPIModel>,

)
