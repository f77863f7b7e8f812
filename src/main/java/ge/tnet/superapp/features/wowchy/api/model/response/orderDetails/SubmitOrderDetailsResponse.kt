/*
 * Result of submitting order details, holding a single required boolean.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitOrderDetailsResponse(
    val result: Boolean
)
