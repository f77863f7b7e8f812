/*
 * Lists the three kinds of checkout details section, each read from and written as its lowercase
 * JSON name given by @Json.
 */
package ge.tnet.superapp.features.payment.models.checkout.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DetailsType {
    @Json(name = "details") DETAILS,
    @Json(name = "delivery_options") DELIVERY_OPTIONS,
    @Json(name = "payment_details") PAYMENT_DETAILS,
}
