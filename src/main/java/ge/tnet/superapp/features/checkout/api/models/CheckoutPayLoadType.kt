/*
 * Names the payload keys a checkout input can supply: payment type, card, contact and identity
 * fields, address, delivery price and delivery date. Each is bound to a snake_case JSON name
 * through Moshi's @Json.
 */
package ge.tnet.superapp.features.checkout.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CheckoutPayLoadType {
    @Json(name = "payment_type")
    PAYMENT_TYPE,
    @Json(name = "card_id")
    CARD_ID,
    @Json(name = "email")
    EMAIL,
    @Json(name = "first_name")
    FIRST_NAME,
    @Json(name = "last_name")
    LAST_NAME,
    @Json(name = "phone")
    PHONE,
    @Json(name = "personal_number")
    PERSONAL_NUMBER,
    @Json(name = "address_id")
    ADDRESS_ID,
    @Json(name = "delivery_price")
    DELIVERY_PRICE,
    @Json(name = "delivery_date")
    DELIVERY_DATE
}
