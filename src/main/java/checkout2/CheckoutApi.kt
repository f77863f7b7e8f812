/*
 * Declares Retrofit endpoints for a payment checkout: fetch details by payment id, post a prebuilt
 * body to pay, and fetch extra checkout data. Each call suspends and returns the raw Retrofit
 * Response around a BaseResponse, so callers check HTTP status and body themselves.
 */
package checkout2

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.checkout.api.models.response.CheckoutDetailsResponse
import ge.tnet.superapp.features.checkout.api.models.response.CheckoutPaymentResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CheckoutApi {

    @GET("payments/checkout-details")
    @Headers("X-Api-Version: v5")
    suspend fun getCheckoutDetails(
        @Query("payment_id") paymentId: String
    ): Response<BaseResponse<CheckoutDetailsResponse>>

    /**
     * Takes a ready RequestBody, so the caller chooses serialization and content type; it sends
     * header version v4, while both GET calls send v5.
     */
    @POST("payments/pay")
    @Headers("X-Api-Version: v4")
    suspend fun payCheckout(
        @Body payload: RequestBody
    ): Response<BaseResponse<CheckoutPaymentResponse>>

    /**
     * Each map entry becomes an extra query parameter beside payment_id.
     */
    @GET("payments/checkout-additional-data")
    @Headers("X-Api-Version: v5")
    suspend fun getCheckoutAdditionalData(
        @Query("payment_id") paymentId: String,
        @QueryMap payload: Map<String, String>
    ): Response<BaseResponse<CheckoutDetailsResponse>>
}
