/*
 * Moshi-mapped payment-status entry pairing a URL with how to open it.
 */
package ge.tnet.superapp.features.payment.models.get.status

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class UrlObjectAPIModel(
    val url: String,
    val type: UrlObjectAPIType,
)
