/*
 * Maps the snake_case names of checkout detail sections in JSON to enum constants through Moshi's
 * @Json names, with no generated adapter requested.
 */
package ge.tnet.superapp.features.checkout.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CheckoutDetailsType {
    @Json(name = "checkout_information")
    CHECKOUT_INFORMATION,
    @Json(name = "checkout_items")
    CHECKOUT_ITEMS,
    @Json(name = "payment_details")
    PAYMENT_DETAILS,
    @Json(name = "info_section")
    INFO_SECTION,
    @Json(name = "checkout_departure_items")
    CHECKOUT_DEPARTURE_ITEMS
}
