/*
 * Holds one reservation time and a flag for whether it can still be booked.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class ReservationTimeSlotAPIModel(

    val time: String,
    val available: Boolean,

)
