/*
 * Moshi model of a cart item error: its status and message, the stock count, and the item id read
 * from item_id.
 */
package ge.tnet.superapp.features.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemErrorResponse(
    val status: String,
    @Json(name = "item_id")
    val itemId: String,
    val stock: Int,
    val message: String,
)
