/*
 * Groups a product with its list of checkout options. warning and max_total_quantity are nullable,
 * while product and checkout_options are not.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ge.tnet.superapp.features.wowchy.api.model.response.products.ProductAPIModel

@JsonClass(generateAdapter = true)
data class CheckoutOptionItemAPIModel(
    val product: ProductAPIModel,
    val warning: String?,
    @Json(name = "max_total_quantity") val maxTotalQuantity: Int?,
    @Json(name = "checkout_options") val checkoutOptions: List<CheckoutOptionAPIModel>,
)
