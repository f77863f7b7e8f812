/*
 * Holds the single boolean result field of an event response body, read by Moshi.
 */
package ge.tnet.superapp.features.payment.models.payment.pay.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventResponse(
    val result: Boolean
)
