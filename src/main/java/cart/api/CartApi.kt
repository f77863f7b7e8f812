/*
 * Declares the Retrofit suspend endpoints for the user's cart: fetching it, and posting update,
 * delete and checkout requests. Each call takes caller-built headers and, for posts, a prebuilt
 * raw body, and returns the whole Response so callers can check HTTP status before unwrapping
 * BaseResponse.
 */
package cart.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.cart.api.models.CartItemResponse
import ge.tnet.superapp.features.cart.api.models.GetCartResponse
import ge.tnet.superapp.features.cart.api.models.InitializeCartCheckoutResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface CartApi {
    /**
     * Only getCart adds this fixed version header, sent alongside the per-call header map.
     */
    @Headers("X-Api-Version: v2")
    @GET("users/cart")
    suspend fun getCart(
        @HeaderMap headers: Map<String, String>
    ): Response<BaseResponse<GetCartResponse>>

    @POST("users/cart/update")
    suspend fun updateCartItem(
        @HeaderMap headers: Map<String, String>,
        @Body payload: RequestBody
    ): Response<BaseResponse<CartItemResponse>>

    @POST("users/cart/delete")
    suspend fun deleteCartItem(
        @HeaderMap headers: Map<String, String>,
        @Body payload: RequestBody
    ): Response<BaseResponse<Any>>

    @POST("users/cart/checkout")
    suspend fun checkoutCart(
        @HeaderMap headers: Map<String, String>,
        @Body payload: RequestBody
    ): Response<BaseResponse<InitializeCartCheckoutResponse>>
}
