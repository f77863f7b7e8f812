package ge.tnet.superapp.features.payment.models.payment.init.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The payment_id key must be present and non-null, or reading throws.
 */
@JsonClass(generateAdapter = true)
data class PaymentInitResponse(
    @Json(name = "payment_id")
    val paymentId: String,
)
