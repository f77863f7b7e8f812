/*
 * Declares suspend cart operations for checkout, deleting by cart ids or by product ids, changing
 * an item's quantity and fetching the cart, each reporting its outcome as a Kotlin Result.
 */
package cart.repository

import ge.tnet.superapp.features.cart.api.models.CartItemResponse
import ge.tnet.superapp.features.cart.api.models.GetCartResponse

interface CartRepository {
    suspend fun initializeCheckout(itemIds: ArrayList<String>): Result<Any?>
    suspend fun deleteCartItems(cartIds: List<String>): Result<Unit>
    suspend fun deleteCartItemByProductId(productIds: List<String>): Result<Unit>
    suspend fun updateCartItem(quantity: Int, productIds: String): Result<CartItemResponse>
    suspend fun getCart(): Result<GetCartResponse>
}
