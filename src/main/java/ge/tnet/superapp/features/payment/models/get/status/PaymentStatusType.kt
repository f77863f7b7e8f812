/*
 * Payment status values read from JSON as the lowercase strings pending, failed and success.
 */
package ge.tnet.superapp.features.payment.models.get.status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PaymentStatusType {
    @Json(name = "pending")
    PENDING,

    @Json(name = "failed")
    FAILED,

    @Json(name = "success")
    SUCCESS
}
