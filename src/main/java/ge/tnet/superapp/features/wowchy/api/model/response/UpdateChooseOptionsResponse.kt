/*
 * Pairs a payment id with the next checkout action, read from the JSON keys payment_id and
 * next_action.
 */
package ge.tnet.superapp.features.wowchy.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ge.tnet.superapp.features.wowchy.api.model.response.checkout.CheckoutNextActionAPIType

@JsonClass(generateAdapter = true)
internal data class UpdateChooseOptionsResponse(
    @Json(name = "payment_id") val paymentId: String,
    @Json(name = "next_action") val nextAction: CheckoutNextActionAPIType,
)
