/*
 * Describes one selectable shipping date option from a checkout response: its checked state, its
 * delivery date and price as strings, a title and a description, all required.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutShippingDatePickerItemModel(
    val checked: Boolean,
    @Json(name = "delivery_date")
    val deliveryDate: String,
    @Json(name = "delivery_price")
    val deliveryPrice: String,
    val title: String,
    val description: String
)
