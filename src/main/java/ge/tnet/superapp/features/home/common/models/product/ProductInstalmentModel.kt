/*
 * Holds an instalment's amount and period as raw strings, keyed by their property names.
 */
package ge.tnet.superapp.features.home.common.models.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductInstalmentModel(
    val amount: String,
    val period: String
)
