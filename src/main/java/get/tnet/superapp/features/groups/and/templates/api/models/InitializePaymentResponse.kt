/*
 * Carries the payment id that the server sends under the "payment_id" key.
 */
package get.tnet.superapp.features.groups.and.templates.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitializePaymentResponse(
    @Json(name = "payment_id") val paymentId: String
)
