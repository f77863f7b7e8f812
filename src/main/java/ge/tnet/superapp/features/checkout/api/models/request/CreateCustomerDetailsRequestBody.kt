/*
 * Holds a payment id, serialized as payment_id, and a two-level string map; Moshi generates its
 * adapter.
 */
package ge.tnet.superapp.features.checkout.api.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCustomerDetailsRequestBody(
    @Json(name = "payment_id") val paymentId: String,
    val payload: Map<String, Map<String, String>>
)
