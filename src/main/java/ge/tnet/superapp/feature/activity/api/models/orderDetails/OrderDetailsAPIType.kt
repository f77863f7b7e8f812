/*
 * Names four kinds of order-details section by their JSON strings; three match keys of
 * OrderDetailsAPIModel, while checkout_information differs from checkout_items.
 */
package ge.tnet.superapp.feature.activity.api.models.orderDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderDetailsAPIType {
    @Json(name = "checkout_information") CHECKOUT_INFORMATION,
    @Json(name = "receiver_info") RECEIVER_INFO,
    @Json(name = "payment_details") PAYMENT_DETAILS,
    @Json(name = "extra_details") EXTRA_DETAILS
}
