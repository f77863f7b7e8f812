/*
 * Declares the payment and checkout HTTP endpoints as Retrofit suspend calls, which the Retrofit
 * client turns into a working implementation. Each call returns Response rather than the bare
 * body, so a non-2xx status arrives as a value whose code and error body the caller must check,
 * while network failures still throw. The GET calls other than getCheckoutOptions identify the
 * payment by a payment_id query parameter, and most POST calls send a request model as the body.
 */
package app.payment.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.payment.models.checkout.details.request.CheckoutDetailsRequest
import ge.tnet.superapp.features.payment.models.checkout.details.response.CheckoutDetailsResponse
import ge.tnet.superapp.features.payment.models.checkout.options.response.CheckoutOptionsResponse
import ge.tnet.superapp.features.payment.models.get.status.GetStatusResponse
import ge.tnet.superapp.features.payment.models.payment.choose.option.request.PaymentChooseOptionsRequest
import ge.tnet.superapp.features.payment.models.payment.choose.option.response.PaymentChooseOptionsResponse
import ge.tnet.superapp.features.payment.models.payment.init.request.PaymentInitRequest
import ge.tnet.superapp.features.payment.models.payment.init.response.PaymentInitResponse
import ge.tnet.superapp.features.payment.models.payment.pay.request.EventRequest
import ge.tnet.superapp.features.payment.models.payment.pay.request.PayRequest
import ge.tnet.superapp.features.payment.models.payment.pay.response.EventResponse
import ge.tnet.superapp.features.payment.models.payment.pay.response.PayResponse
import ge.tnet.superapp.features.payment.models.redirect.url.RedirectUrlResponse

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Body

/**
 * Every method suspends and returns a BaseResponse wrapped in Response.
 */
internal interface PaymentApi {

    @POST("payments/init")
    suspend fun initPayment(@Body body: PaymentInitRequest): Response<BaseResponse<PaymentInitResponse>>

    /**
     * All product ids travel in the single "products" query value, so the caller has to combine
     * any list of products into that one string.
     */
    @GET("payments/checkout-options")
    suspend fun getCheckoutOptions(@Query("products") productIds: String): Response<BaseResponse<CheckoutOptionsResponse>>

    @GET("payments/checkout-details")
    suspend fun getCheckoutDetails(@Query("payment_id") paymentId: String): Response<BaseResponse<CheckoutDetailsResponse>>

    @POST("payments/update/choose-options")
    suspend fun updatePaymentChooseOptions(@Body options: PaymentChooseOptionsRequest): Response<BaseResponse<PaymentChooseOptionsResponse>>

    /**
     * Uses PaymentChooseOptionsResponse as its payload type, the same as
     * updatePaymentChooseOptions, so both results are parsed alike.
     */
    @POST("payments/update/checkout-details")
    suspend fun updateCheckoutDetails(@Body details: CheckoutDetailsRequest): Response<BaseResponse<PaymentChooseOptionsResponse>>

    /**
     * The version header is added only to this request, not to the other endpoints in this
     * interface.
     */
    @Headers("X-Api-Version: v3")
    @GET("payments/status")
    suspend fun getPaymentStatus(@Query("payment_id") paymentId: String): Response<BaseResponse<GetStatusResponse>>


    /**
     * All four filters are sent as strings, so the caller formats the date and price; the payload
     * type matches getCheckoutDetails.
     */
    @GET("payments/checkout-additional-data")
    suspend fun getCheckoutAdditionalData(
        @Query("payment_id") paymentId: String,
        @Query("address_id") addressId: String,
        @Query("delivery_date") deliveryDate: String,
        @Query("delivery_price") deliveryPrice: String
    ): Response<BaseResponse<CheckoutDetailsResponse>>

    @POST("payments/pay")
    suspend fun pay(@Body payDetails: PayRequest): Response<BaseResponse<PayResponse>>

    @GET("payments/redirect-url")
    suspend fun getRedirectUrl(@Query("payment_id") paymentId: String): Response<BaseResponse<RedirectUrlResponse>>

    @POST("payments/event")
    suspend fun postPaymentEvent(@Body eventDetails: EventRequest): Response<BaseResponse<EventResponse>>

    /**
     * A POST with no body: the subscription id goes in the query string, and the path lies outside
     * the payments prefix.
     */
    @POST("railway/subscriptions/toggle")
    suspend fun toggleSubscription(@Query("subscription_id") subscriptionId: String): Response<BaseResponse<EventResponse>>

}
