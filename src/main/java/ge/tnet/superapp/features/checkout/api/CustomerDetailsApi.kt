/*
 * Retrofit endpoints for a payment's customer details: one read by payment id and one write, both
 * on the same path and both wrapped in BaseResponse.
 */
package ge.tnet.superapp.features.checkout.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.checkout.api.models.request.CreateCustomerDetailsRequestBody
import ge.tnet.superapp.features.checkout.api.models.response.customerDetails.CreateCustomerDetailsResponse
import ge.tnet.superapp.features.checkout.api.models.response.customerDetails.CustomerDetailsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A payment's customer details: one group of fields per customer, and their filled values. */
internal interface CustomerDetailsApi {

    /**
     * payment_id goes in the query string; Response keeps the HTTP status for the caller to check.
     */
    @GET("payments/customer-details")
    suspend fun getCustomerDetails(
        @Query("payment_id") paymentId: String
    ): Response<BaseResponse<List<CustomerDetailsResponse>>>

    /**
     * Same path as the read, told apart by POST; the whole payload travels as the request body.
     */
    @POST("payments/customer-details")
    suspend fun createCustomerDetails(
        @Body body: CreateCustomerDetailsRequestBody
    ): Response<BaseResponse<CreateCustomerDetailsResponse>>
}
