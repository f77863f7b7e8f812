/*
 * Names of the next checkout step; each constant reads from and writes to the snake_case string
 * given in its @Json annotation.
 */
package ge.tnet.superapp.features.payment.models.checkout.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CheckoutNextActionTypes {
    @Json(name = "checkout_options_builder")
    OPTIONS_BUILDER,

    @Json(name = "checkout_details")
    DETAILS,

    @Json(name = "checkout_payment")
    PAYMENT,

    @Json(name = "get_redirect_url")
    REDIRECT_URL,

    @Json(name = "pay")
    PAY,
}
