/*
 * Moshi model of the top-up reply, carrying the required payment_id.
 */
package ge.tnet.superapp.features.payments.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FillPhoneResponse(
    @Json(name = "payment_id") val paymentId: String,
)
