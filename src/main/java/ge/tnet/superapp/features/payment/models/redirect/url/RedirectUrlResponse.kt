/*
 * Holds the redirect URL, payment id and expiry value read from a payment response.
 */
package ge.tnet.superapp.features.payment.models.redirect.url

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedirectUrlResponse(
    val redirect_url: String,
    val payment_id: String,
    val expires_at: Long,
)
