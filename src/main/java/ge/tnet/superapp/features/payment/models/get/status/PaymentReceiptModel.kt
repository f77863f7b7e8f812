/*
 * Receipt data: title is required, url and error texts may be null, and force_redirect defaults to
 * false when absent.
 */
package ge.tnet.superapp.features.payment.models.get.status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentReceiptModel(
    val title: String,
    val url: String?,
    @Json(name = "error_title") val errorTitle: String?,
    @Json(name = "error_description") val errorDescription: String?,
    @Json(name = "force_redirect") val forceRedirect: Boolean = false
)
