/*
 * Moshi model of one cart line: its id and quantity, the total_price key as a Double, and the full
 * product as a ProductModel.
 */
package ge.tnet.superapp.features.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.features.home.common.models.product.ProductModel

@JsonClass(generateAdapter = true)
data class CartItemResponse(
    val id: String,
    val quantity: Int,
    @Json(name = "total_price")
    val totalPrice: Double,
    val item: ProductModel,
)
