/*
 * Describes the payment backend as a Retrofit interface of suspend functions. Each returns the raw
 * HTTP Response around a BaseResponse envelope, so callers can check the status and error body
 * before reading the payload. Paths under tbc-pay deal with a single payment service: service
 * info, next step, commission, payment and one-time initialization. Paths under payments serve the
 * dashboard, search, item lists, phone fill and debt lookup. All paths are relative, so they
 * resolve against the base URL of the Retrofit instance that creates this interface.
 */
package app.payments.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.payments.models.FillPhoneRequestBody
import ge.tnet.superapp.features.payments.models.FillPhoneResponse
import ge.tnet.superapp.features.payments.models.InitializeOneTimePaymentResponse
import ge.tnet.superapp.features.payments.models.merchants.request.getDebt.GetDebtRequest
import ge.tnet.superapp.features.payments.models.merchants.request.pay.CalculateCommissionRequest
import ge.tnet.superapp.features.payments.models.merchants.request.pay.PayRequest
import ge.tnet.superapp.features.payments.models.merchants.response.merchants.PaymentsItemsResponse
import ge.tnet.superapp.features.payments.models.merchants.response.pay.CalculateCommissionResponse
import ge.tnet.superapp.features.payments.models.merchants.response.pay.PayResponse
import ge.tnet.superapp.features.payments.models.merchants.response.search.SearchResponse
import ge.tnet.superapp.features.payments.models.merchants.response.service.ServiceInfoResponse
import ge.tnet.superapp.features.payments.models.paymentsDashboard.PaymentsDashboardResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentsApi {

    /**
     * The payload type is nullable, so a successful envelope may still carry no commission data.
     */
    @POST("tbc-pay/calculate-commission")
    suspend fun calculateCommission(@Body request: CalculateCommissionRequest): Response<BaseResponse<CalculateCommissionResponse?>>

    @POST("tbc-pay/pay")
    suspend fun pay(@Body request: PayRequest): Response<BaseResponse<PayResponse>>

    @POST("tbc-pay/get-next-step")
    suspend fun getNextStep(@Body query: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<ServiceInfoResponse>>

    /**
     * Only this request carries the v2 version header. It sends the same PayRequest body as pay
     * but gets back an initialization response.
     */
    @Headers("X-Api-Version: v2")
    @POST("tbc-pay/initialize")
    suspend fun initializeOneTimePayment(@Body request: PayRequest): Response<BaseResponse<InitializeOneTimePaymentResponse>>

    @GET("tbc-pay/get-service-info")
    suspend fun getServiceInfo(@Query("service_id") serviceId: String): Response<BaseResponse<ServiceInfoResponse>>

    @GET("payments/get-items")
    suspend fun getPaymentItems(
        @Query("type") type: String?,
        @Query("id") id: String?
    ): Response<BaseResponse<List<PaymentsItemsResponse>>>

    @GET("payments/dashboard/categories")
    suspend fun getDashboardCategories(): Response<BaseResponse<PaymentsDashboardResponse>>

    @GET("payments/search")
    suspend fun searchPayments(@Query("q") query: String): Response<BaseResponse<List<SearchResponse>>>

    @POST("payments/fill-phone")
    suspend fun fillPhone(@Body request: FillPhoneRequestBody): Response<BaseResponse<FillPhoneResponse>>

    /**
     * Elements are typed as Any, so their shape is left to the converter and callers must cast.
     */
    @POST("payments/templates/get-debt")
    suspend fun getDebt(@Body body: GetDebtRequest): Response<BaseResponse<List<Any>>>

    @GET("payments/dashboard/template/groups")
    suspend fun getDashboardTemplateGroups(): Response<BaseResponse<PaymentsDashboardResponse>>

}
