/*
 * Implements the cart operations over CartItemsRemote, turning each HTTP response into a Result.
 * Every method takes the same path: make the remote call, then on success log the body's data with
 * Timber and return it, otherwise wrap the error body text, or "Unknown", in
 * AppFailure.GenericFailure. CancellationException is rethrown so coroutine cancellation still
 * propagates. Any other exception becomes a failed Result, including the one `!!` throws when a
 * successful response has no body or no data.
 */
package cart.repository

import bw.CartItemsRemote
import error.AppFailure
import ge.tnet.superapp.features.cart.api.models.CartItemResponse
import ge.tnet.superapp.features.cart.api.models.DeleteCartItemType
import ge.tnet.superapp.features.cart.api.models.GetCartResponse
import okhttp3.MultipartBody
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class CartRepositoryImpl(private val api: CartItemsRemote) : CartRepository {

    override suspend fun getCart(): Result<GetCartResponse> {
        return try {
            // getCart and updateCartItem build a request context from api.requestFactory and call
            // cartService themselves, while the other methods go through helper calls on api.
            val ctx = api.requestFactory.createContext(false)
            val resp = api.cartService.getCart(ctx)
            if (resp.isSuccessful) {
                // Timber.tag applies only to the next log call, so it must stay directly before
                // Timber.w or the tag is lost.
                Timber.tag("getCart")
                Timber.w("data: ${resp.body()!!.data!!}")
                Result.success(resp.body()!!.data!!)
            } else {
                Result.failure(AppFailure.GenericFailure(resp.errorBody()?.string() ?: "Unknown"))
            }
        } catch (c: CancellationException) { throw c } catch (t: Exception) { Result.failure(t) }
    }

    override suspend fun initializeCheckout(
        itemIds: ArrayList<String>
    ): Result<Any?> = try {
        // The success payload is returned as Any?, but `data!!` means a successful Result never
        // holds null.
        val res = api.addCartItems(itemIds)
        if (res.isSuccessful) {
            Timber.tag("initializeCheckout")
            Timber.w("data: ${res.body()!!.data!!}")
            Result.success(res.body()!!.data!!)
        } else {
            Result.failure(AppFailure.GenericFailure(res.errorBody()?.string() ?: "Unknown"))
        }
    } catch (c: CancellationException) { throw c } catch (t: Exception) { Result.failure(t) }

    override suspend fun deleteCartItems(cartIds: List<String>): Result<Unit> {
        return try {
            // Passing a null type here, versus DeleteCartItemType.Product in
            // deleteCartItemByProductId, is the only difference between the two delete paths.
            val res = api.deleteCartItems(cartIds, null)
            if (res.isSuccessful) {
                Timber.tag("deleteCartItems")
                Timber.w("data: ${res.body()!!.data!!}")
                // The response data is only logged, and callers receive Unit.
                Result.success(Unit)
            } else {
                Result.failure(AppFailure.GenericFailure(res.errorBody()?.string() ?: "Unknown"))
            }
        } catch (c: CancellationException) { throw c } catch (t: Exception) { Result.failure(t) }
    }

    override suspend fun deleteCartItemByProductId(productIds: List<String>): Result<Unit> {
        return try {
            val res = api.deleteCartItems(productIds, DeleteCartItemType.Product)
            if (res.isSuccessful) {
                Timber.tag("deleteCartItems")
                Timber.w("data: ${res.body()!!.data!!}")
                Result.success(Unit)
            } else {
                Result.failure(AppFailure.GenericFailure(res.errorBody()?.string() ?: "Unknown"))
            }
        } catch (c: CancellationException) { throw c } catch (t: Exception) { Result.failure(t) }
    }

    override suspend fun updateCartItem(
        quantity: Int,
        productIds: String
    ): Result<CartItemResponse> {
        return try {
            val ctx = api.requestFactory.createContext(false)
            // The update is sent as a multipart form with product_id and quantity parts, and
            // quantity goes as text, so 3 is sent as "3".
            val req = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("product_id", productIds)
                .addFormDataPart("quantity", quantity.toString())
                .build()

            val resp = api.cartService.updateCartItem(ctx, req)
            if (resp.isSuccessful) {
                Timber.tag("updateCartItem")
                Timber.w("data: ${resp.body()!!.data!!}")
                Result.success(resp.body()!!.data!!)
            } else {
                // A failed update carries no partial data, only the error body text or "Unknown".
                Result.failure(AppFailure.GenericFailure(resp.errorBody()?.string() ?: "Unknown"))
            }
        } catch (c: CancellationException) { throw c } catch (t: Exception) { Result.failure(t) }
    }
}
