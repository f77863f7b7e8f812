/*
 * Holds an event's start, duration and seconds left, bound to the capitalized JSON keys Start,
 * Duration and SecondsLeft.
 */
package ge.tnet.superapp.core.data.model.seatSelection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventTimeStampModel(
    @Json(name = "Start")
    val start: Long,

    @Json(name = "Duration")
    val duration: Long,

    @Json(name = "SecondsLeft")
    val secondsLeft: Double
)
