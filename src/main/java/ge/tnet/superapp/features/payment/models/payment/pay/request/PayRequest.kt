/*
 * Optional payment and card ids, whose property names are the JSON keys.
 */
package ge.tnet.superapp.features.payment.models.payment.pay.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayRequest(
    val payment_id: String?,
    val card_id: String?,
)
