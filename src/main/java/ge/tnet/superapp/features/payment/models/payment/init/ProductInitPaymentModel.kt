/*
 * JSON model holding a single required product id, read and written by its adapter.
 */
package ge.tnet.superapp.features.payment.models.payment.init

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductInitPaymentModel(
    val product_id: String,
)
