/*
 * Carries a payment's commission and full amount, both kept as JSON strings, not parsed numbers.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.pay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalculateCommissionResponse(
    @Json(name = "commission") val commission: String,
    @Json(name = "full_amount") val fullAmount: String
)
