/*
 * Carries a payment id plus an optional templateable flag, null when absent or null in JSON.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.pay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayResponse(
    @Json(name = "payment_id") val paymentId: String,
    @Json(name = "is_templateable") val isTemplateable: Boolean?,
)
