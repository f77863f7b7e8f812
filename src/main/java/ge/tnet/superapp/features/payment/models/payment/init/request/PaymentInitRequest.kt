/*
 * Carries the products list that Moshi writes and reads under the JSON key products.
 */
package ge.tnet.superapp.features.payment.models.payment.init.request

import com.squareup.moshi.JsonClass
import ge.tnet.superapp.features.payment.models.payment.init.ProductInitPaymentModel

@JsonClass(generateAdapter = true)
data class PaymentInitRequest(
    val products: List<ProductInitPaymentModel>
)
