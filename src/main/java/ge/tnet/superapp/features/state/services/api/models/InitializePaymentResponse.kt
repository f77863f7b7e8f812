/*
 * Response to a payment initialization, carrying the payment identifier from "payment_id".
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class InitializePaymentResponse(
    @Json(name = "payment_id") val paymentId: String
)
