/*
 * Pairs a destination type with its identifier; both are required in JSON.
 */
package ge.tnet.superapp.features.payment.models.get.status

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInfoDestinationAPIModel(
    val value: PaymentInfoDestinationAPIType,
    val identifier: String
)
