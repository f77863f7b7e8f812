/*
 * Moshi model pairing one product's quantity in the cart (product_amount) with the cart-wide total
 * (total_cart_items_amount).
 */
package ge.tnet.superapp.features.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartSingleItemInfoResponse(
    @Json(name = "product_amount")
    val productAmountInCart: Int,
    @Json(name = "total_cart_items_amount")
    val totalProductsAmountInCart: Int,
)
