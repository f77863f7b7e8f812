/*
 * Pairs an optional payment id with an optional reservation key, both serialised under snake_case
 * JSON names.
 */
package ge.tnet.superapp.features.payment.models.payment.pay.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventRequest(
    @Json(name = "payment_id")
    val paymentId: String?,
    @Json(name = "reservation_key")
    val reservationKey: String?,
)
