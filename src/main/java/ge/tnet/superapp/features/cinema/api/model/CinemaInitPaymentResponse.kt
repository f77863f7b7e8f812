/*
 * Carries one required payment identifier, mapped from the JSON key "payment_id".
 */
package ge.tnet.superapp.features.cinema.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CinemaInitPaymentResponse(
    @Json(name = "payment_id")
    val paymentId: String,
)
