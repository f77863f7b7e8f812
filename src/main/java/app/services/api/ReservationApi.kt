/*
 * Retrofit endpoints for vehicle templates, manufacturers and models, public service categories,
 * reservation form data, payment initialization, reserving and listing reservations. Each call is
 * a suspend function returning the raw Response around a BaseResponse, so callers check the HTTP
 * status and unwrap the body themselves. Some calls pin an API version through a header, while the
 * rest send none.
 */
package app.services.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.state.services.api.models.InitializePaymentResponse
import ge.tnet.superapp.features.state.services.api.models.ManufacturersResponse
import ge.tnet.superapp.features.state.services.api.models.ModelsResponse
import ge.tnet.superapp.features.state.services.api.models.ReservationDetailsResponse
import ge.tnet.superapp.features.state.services.api.models.ReservationsResponse
import ge.tnet.superapp.features.state.services.api.models.VehicleTemplateAPIModel
import ge.tnet.superapp.features.state.services.api.models.publicServices.QuadaRaResponse
import ge.tnet.superapp.features.state.services.api.models.request.MakeReservationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ReservationApi {

    @GET("payments/templates/vehicles")
    suspend fun getVehicleTemplates(): Response<BaseResponse<List<VehicleTemplateAPIModel>>>

    @GET("vehicle-data/manufacturers")
    suspend fun getManufacturers(): Response<BaseResponse<List<ManufacturersResponse>>>

    /**
     * Models are filtered by the manufacturer id given as a query parameter.
     */
    @GET("vehicle-data/models")
    suspend fun getModels(@Query("manufacturer_id") manufacturerId: String): Response<BaseResponse<List<ModelsResponse>>>

    @Headers("X-Api-Version: v4")
    @GET("public-services/categories")
    suspend fun getPublicServiceCategories(
        @Query("category_id") categoryId: String?,
    ): Response<BaseResponse<QuadaRaResponse>>

    // Retrofit rejects wildcard types in @QueryMap parameters
    @JvmSuppressWildcards
    @GET("public-services/services/form-data")
    @Headers("X-Api-Version: v2")
    suspend fun getReservationDetails(
        @Query("service_id") serviceId: String,
        @Query("trigger") trigger: String?,
        @QueryMap payload: Map<String, Any>,
    ): Response<BaseResponse<List<ReservationDetailsResponse>>>

    /**
     * Although this is a POST, the form values go out as extra query parameters next to
     * service_id, not in a body. Wildcards are suppressed for the same map typing reason as above.
     */
    @JvmSuppressWildcards
    @POST("public-services/services/initialize-payment")
    suspend fun initializePayment(
        @Query("service_id") serviceId: String,
        @QueryMap payload: Map<String, Any>,
    ): Response<BaseResponse<InitializePaymentResponse>>

    /**
     * Unlike initializePayment, the reservation payload is written into the request body by the
     * configured converter, and the reply has the same payment response shape.
     */
    @POST("public-services/services/reserve")
    suspend fun makeReservation(
        @Body payload: MakeReservationRequest,
    ): Response<BaseResponse<InitializePaymentResponse>>

    /**
     * Reservations are fetched by payment id, not by service id.
     */
    @GET("public-services/services/reservations")
    suspend fun getReservations(
        @Query("payment_id") paymentId: String,
    ): Response<BaseResponse<ReservationsResponse>>

}
