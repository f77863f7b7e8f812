/*
 * Moshi request body for topping up a phone: number, amount, and card id, all required.
 */
package ge.tnet.superapp.features.payments.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FillPhoneRequestBody(
    @Json(name = "phone_number") val phoneNumber: String,
    val amount: Double,
    @Json(name = "card_id") val cardId: String,
)
