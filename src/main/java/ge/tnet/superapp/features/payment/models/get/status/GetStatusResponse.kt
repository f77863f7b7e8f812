/*
 * Payment status response. @Json maps snake_case keys to the properties, and only info and
 * railwaySubscriptions may be null or absent.
 */
package ge.tnet.superapp.features.payment.models.get.status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStatusResponse(
    @Json(name = "payment_id")
    val paymentId: String,
    val status: PaymentStatusType,
    val receipts: List<PaymentReceiptModel>,
    @Json(name = "info_object")
    val info: PaymentInfoAPIModel?,
    @Json(name = "railway_subscriptions")
    val railwaySubscriptions: List<RailwaySubscriptionsAPIModel>?
)
