/*
 * Request body for computing a commission on an amount for one service, sent under the snake_case
 * keys named in @Json.
 */
package ge.tnet.superapp.features.payments.models.merchants.request.pay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalculateCommissionRequest(
    @Json(name = "request_id") val requestId: String,
    @Json(name = "amount") val amount: Double,
    @Json(name = "service_id") val serviceId: String,
)
