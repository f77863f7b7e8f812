/*
 * Holds the redirect URL, payment id and expiry of a checkout payment, read from snake_case JSON
 * keys.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutPaymentAdditionalData(
    @Json(name = "redirect_url")
    val redirectUrl: String,
    @Json(name = "payment_id")
    val paymentId: String,
    @Json(name = "expires_at")
    val expiresAt: Long,
)
