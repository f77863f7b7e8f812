/*
 * Request body for paying a step. cardId is optional, defaults to null and is sent as card_id.
 */
package ge.tnet.superapp.features.payments.models.merchants.request.pay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayRequest(
    @Json(name = "request_id") val requestId: String,
    @Json(name = "amount") val amount: Double,
    @Json(name = "step") val step: String,
    @Json(name = "card_id") val cardId: String? = null,
)
