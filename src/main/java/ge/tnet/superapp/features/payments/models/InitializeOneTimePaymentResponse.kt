package ge.tnet.superapp.features.payments.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response to initializing a one time payment.
 */
@JsonClass(generateAdapter = true)
data class InitializeOneTimePaymentResponse(
    @Json(name = "payment_id") val paymentId: String,
    @Json(name = "is_templateable") val isTemplatable: Boolean
)
