/*
 * Top-level checkout payment reply: a required status string plus optional additional data that
 * defaults to null.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutPaymentResponse(
    val status: String,
    @Json(name = "additional_data")
    val additionalData: CheckoutPaymentAdditionalData? = null
)
