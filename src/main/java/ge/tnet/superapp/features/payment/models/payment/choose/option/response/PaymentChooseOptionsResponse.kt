/*
 * Response carrying the payment id and the next checkout action, read from JSON by its adapter.
 */
package ge.tnet.superapp.features.payment.models.payment.choose.option.response

import com.squareup.moshi.JsonClass
import ge.tnet.superapp.features.payment.models.checkout.options.CheckoutNextActionTypes

@JsonClass(generateAdapter = true)
data class PaymentChooseOptionsResponse(
    val payment_id: String,
    val next_action: CheckoutNextActionTypes,
)
