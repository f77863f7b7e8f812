/*
 * Holds a subscription request: a date string, two integer station ids and a from_calendar value,
 * sent with snake_case keys; the phone number may be null.
 */
package ge.tnet.superapp.features.railway.api.model.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeRequestBody(
    val date: String,
    @Json(name = "from_station") val fromStation: Int,
    @Json(name = "to_station") val toStation: Int,
    @Json(name = "phone_number") val phoneNumber: String?,
    @Json(name = "from_calendar") val fromCalendar: Int,
)
