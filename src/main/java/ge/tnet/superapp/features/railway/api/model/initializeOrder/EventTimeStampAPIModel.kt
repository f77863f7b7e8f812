/*
 * Moshi's generated adapter maps the capitalized JSON keys Start, Duration and SecondsLeft onto
 * these fields, reading SecondsLeft as a fractional number.
 */
package ge.tnet.superapp.features.railway.api.model.initializeOrder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EventTimeStampAPIModel(

    @Json(name = "Start")
    val start: Long,

    @Json(name = "Duration")
    val duration: Long,

    @Json(name = "SecondsLeft")
    val secondsLeft: Double
)
