/*
 * Holds one date entry from the server, with the JSON keys full_date and num_color mapped to
 * camel-case properties.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class ReservationDateAPIModel(
    @Json(name = "full_date")
    val fullDate: String,
    val num: String,

    @Json(name = "num_color")
    val numColor: String,
    val month: String,
    val day: String
)
