/*
 * Response body holding a list of checkout option models and the next action; both fields are
 * non-null, so the JSON must supply both.
 */
package ge.tnet.superapp.features.payment.models.checkout.options.response

import ge.tnet.superapp.features.payment.models.checkout.options.CheckoutNextActionTypes
import ge.tnet.superapp.features.payment.models.checkout.options.CheckoutOptionsModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutOptionsResponse(
    val items: List<CheckoutOptionsModel>,
    val next_action: CheckoutNextActionTypes
)
