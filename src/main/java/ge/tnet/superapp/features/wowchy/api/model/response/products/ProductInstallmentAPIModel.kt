/*
 * Holds one installment option as an amount and a period, both as text.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.products

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductInstallmentAPIModel(
    val amount: String,
    val period: String,
)
