/*
 * Sends cart deletion and checkout requests to CartApi as multipart form bodies, each with a
 * non-public request context. Each id in a list becomes an indexed form part.
 */
package bw

import cart.api.CartApi
import ge.tnet.superapp.features.cart.api.models.DeleteCartItemType
import network.RequestContextFactory
import okhttp3.MultipartBody

class CartItemsRemote(
    val cartService: CartApi,
    val requestFactory: RequestContextFactory
) : CartItemsDataSource {
    override suspend fun deleteCartItems(
        cartIds: List<String>,
        type: DeleteCartItemType?
    ): ApiResponse<Any> {
        val context = requestFactory.createContext(isPublic = false)
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // Two ids give the parts uuids[0] and uuids[1]. With an empty list and a null type no part
        // is added, and OkHttp's build throws, because a multipart body needs at least one part.
        cartIds.forEachIndexed { index, cartId ->
            builder.addFormDataPart("uuids[$index]", cartId)
        }
        // The enum constant's name is sent as the type; a null type leaves the field out.
        type?.name?.let {
            builder.addFormDataPart("type", it)
        }
        return cartService.deleteCartItem(context, builder.build())
    }

    override suspend fun addCartItems(cartIds: ArrayList<String>): ApiResponse<Any> {
        val context = requestFactory.createContext(isPublic = false)
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // The ids are posted to checkoutCart under items[index] keys.
        cartIds.forEachIndexed { index, cartId ->
            builder.addFormDataPart("items[$index]", cartId)
        }
        return cartService.checkoutCart(context, builder.build())
    }
}
