/*
 * Holds a payment id, date and time slot as non-null strings, which Moshi writes under snake_case
 * JSON keys.
 */
package ge.tnet.superapp.features.state.services.api.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeReservationRequest(
    @Json(name = "payment_id")
    val paymentId: String,
    @Json(name = "full_date")
    val fullDate: String,
    @Json(name = "time_slot")
    val timeSlot: String,
    )
