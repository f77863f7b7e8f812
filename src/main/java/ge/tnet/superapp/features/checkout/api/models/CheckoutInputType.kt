/*
 * Lists the kinds of checkout input picker, each bound by Moshi's @Json to its snake_case name in
 * JSON.
 */
package ge.tnet.superapp.features.checkout.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CheckoutInputType {
    @Json(name="card_picker")
    CARD_PICKER,
    @Json(name="shipping_address_picker")
    SHIPPING_ADDRESS_PICKER,
    @Json(name="shipping_date_picker")
    SHIPPING_DATE_PICKER,
    @Json(name = "receiver_info_picker")
    RECEIVER_INFO_PICKER
}
