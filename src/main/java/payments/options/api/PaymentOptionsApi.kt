/*
 * Retrofit interface with one suspend GET to payments/types for the google device type. It sends a
 * v2 API version header and returns the raw Response that wraps a list of payment option models.
 */
package payments.options.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.checkout.payment.option.picker.api.models.PaymentOptionAPIModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface PaymentOptionsApi {
    
    @GET(value = "payments/types?device_type=google")
    @Headers("X-Api-Version: v2")
    suspend fun fetchPaymentOptions(): Response<BaseResponse<List<PaymentOptionAPIModel>>>
}
