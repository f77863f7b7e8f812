/*
 * Timer payload used by FinishReservationModel. When EventTimerModelJsonAdapter parses it, all
 * three JSON keys are required and must not be null.
 */
package ge.tnet.superapp.features.payment.models.purchaseTicket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventTimerModel(
    @Json(name = "Start")
    val start: Long,

    @Json(name = "Duration")
    val duration: Long,

    @Json(name = "SecondsLeft")
    val secondsLeft: Double,
)
