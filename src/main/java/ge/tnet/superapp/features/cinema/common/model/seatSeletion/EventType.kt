/*
 * Lists the six event kinds; the @Json names are the strings read and written for EventType, and
 * any other string fails decoding.
 */
package ge.tnet.superapp.features.cinema.common.model.seatSeletion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EventType {
    @Json(name = "getEvent")
    GET_EVENT,

    @Json(name = "reservation")
    RESERVATION,

    @Json(name = "unreservation")
    UNRESERVED,

    @Json(name = "finishReservation")
    FINISH_RESERVATION,

    @Json(name = "timeout")
    TIMEOUT,

    @Json(name = "clear")
    CLEAR
}
