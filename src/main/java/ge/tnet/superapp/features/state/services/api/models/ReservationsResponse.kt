/*
 * Wraps a reservation listing: a reservation_date string that may be null, plus a list of per-date
 * slot groups.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class ReservationsResponse(

    @Json(name = "reservation_date") val reservationDate: String?,
    val slots: List<ReservationTimesResponse>,

)
