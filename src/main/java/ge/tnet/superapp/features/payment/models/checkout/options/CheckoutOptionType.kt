/*
 * Kinds of checkout option; its single constant maps to the JSON string quantity_increment.
 */
package ge.tnet.superapp.features.payment.models.checkout.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CheckoutOptionType() {
    @Json(name = "quantity_increment")
    QUANTITY_INCREMENT,
}
