/*
 * Three required fields read from snake_case keys: redirect_url and payment_id strings, and
 * integer expires_at.
 */
package ge.tnet.superapp.features.settings.api.models.galviZa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveBankingCardResponse(@Json(name = "redirect_url") val redirectUrl: String, @Json(name = "payment_id") val paymentId: String, @Json(name = "expires_at") val expiresAt: Int)
