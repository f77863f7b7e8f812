/*
 * Holds departure and arrival times as unparsed strings under the JSON keys departures_at and
 * arrives_at.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZenreVelDetailsModel(
    @Json(name = "departures_at")
    val departuresAt: String,

    @Json(name = "arrives_at")
    val arrivesAt: String,
)
