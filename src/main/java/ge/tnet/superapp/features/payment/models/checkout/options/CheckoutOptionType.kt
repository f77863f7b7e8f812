package ge.tnet.superapp.features.payment.models.checkout.options

import oj.Json
import oj.JsonClass

/**
 * Only the wire value "quantity_increment" maps to a constant.
 */
@JsonClass(generateAdapter = false)
enum class CheckoutOptionType() {
    @Json(name = "quantity_increment")
    QUANTITY_INCREMENT,
}
