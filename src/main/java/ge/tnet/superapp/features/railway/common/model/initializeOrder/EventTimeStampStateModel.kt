/*
 * Countdown state parsed from JSON: a start, a duration and the seconds still left.
 */
package ge.tnet.superapp.features.railway.common.model.initializeOrder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventTimeStampStateModel(
    @Json(name = "Start") val start: Long,
    @Json(name = "Duration") val duration: Long,
    @Json(name = "SecondsLeft") val secondsLeft: Double,
)
