/*
 * Declares the payment form's three suspend Retrofit calls. Each returns the raw Response, so
 * callers check the HTTP status and read the BaseResponse data themselves.
 */
package ge.tnet.superapp.features.checkout.form.details.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.checkout.form.details.api.model.CheckoutFormDetailsAPIModel
import ge.tnet.superapp.features.checkout.form.details.api.model.PriceDetailsAPIModel
import ge.tnet.superapp.features.checkout.form.details.api.model.ReserveRequestBody
import ge.tnet.superapp.features.checkout.form.details.api.model.ReserveResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A payment's order form: its choices (the tickets once a resort and an age are given), a ticket's price, the reservation. */
interface CheckoutFormDetailsApi {

    /**
     * The first load passes null resort and age, and Retrofit leaves null query values out of the
     * URL. A later load passes both ids to get that resort's choices for that age.
     */
    @GET("payments/form-details")
    suspend fun getFormDetails(
        @Query("payment_id") paymentId: String,
        @Query("resort_id") resortId: String?,
        @Query("age_id") ageId: String?,
    ): Response<BaseResponse<CheckoutFormDetailsAPIModel>>

    /**
     * A null card number is left out of the query string, so the price is asked for without a
     * card.
     */
    @GET("payments/form-details/price")
    suspend fun getPriceDetails(
        @Query("payment_id") paymentId: String,
        @Query("ticket_type_id") ticketTypeId: String,
        @Query("card_number") cardNumber: String?,
    ): Response<BaseResponse<PriceDetailsAPIModel>>

    /**
     * The body goes out through whatever converter the Retrofit instance was built with.
     */
    @POST("payments/reserve")
    suspend fun reserve(@Body body: ReserveRequestBody): Response<BaseResponse<ReserveResponse>>
}
