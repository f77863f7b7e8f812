/*
 * Declares the Retrofit HTTP endpoints for payment templates: paged listing, reading one template,
 * creating, updating and deleting it, starting a payment from it, and reading the vehicles and
 * files tied to a template. Retrofit builds the implementation at runtime, and each suspend method
 * sends one request when called from a coroutine. Each method returns the raw Response, so callers
 * must check the HTTP status and then unwrap the BaseResponse envelope themselves. The interface
 * holds no state of its own.
 */
package payments.templates.api

import ge.tnet.superapp.core.data.models.BaseResponse
import get.tnet.superapp.features.groups.and.templates.api.models.InitializePaymentResponse
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.NorreVioResponse
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.VehicleItemResponse
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.VehiclesFileModel
import get.tnet.superapp.features.groups.and.templates.api.models.templates.CreateTemplateRequest
import get.tnet.superapp.features.groups.and.templates.api.models.templates.DeleteTemplateResponse
import get.tnet.superapp.features.groups.and.templates.api.models.templates.EditTemplateRequestBody
import get.tnet.superapp.features.groups.and.templates.api.models.templates.InitializeTemplatePaymentRequest
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplateItemResponse
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplatesListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with "/", so Retrofit resolves it against the host root and drops any path
 * segments in the configured base URL.
 */
interface TemplatesApi {

    /**
     * All three query parameters are non-null, so page, per_page and group_id are sent on every
     * call. For example, page 2 with perPage 20 adds page=2&per_page=20 to the query.
     */
    @GET("/payments/templates")
    suspend fun fetchTemplatesList(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("group_id") groupId: String
    ): Response<BaseResponse<List<TemplatesListResponse>>>

    /**
     * Both ids go in the query string rather than the path, so Retrofit URL-encodes them as query
     * values.
     */
    @GET("/payments/templates/item")
    suspend fun fetchTemplateItem(
        @Query("request_id") requestId: String,
        @Query("template_id") templateId: String
    ): Response<BaseResponse<TemplateItemResponse>>

    /**
     * The created template comes back in the same list-item model that fetchTemplatesList returns.
     */
    @POST("/payments/templates/create")
    suspend fun createTemplate(
        @Body body: CreateTemplateRequest
    ): Response<BaseResponse<TemplatesListResponse>>

    /**
     * The X-Api-Version header is added to this request only; no other method here sends it.
     */
    @PUT("/payments/templates/update/{template_id}")
    @Headers("X-Api-Version: v2")
    suspend fun updateTemplate(
        @Path("template_id") templateId: String,
        @Body body: EditTemplateRequestBody
    ): Response<BaseResponse<TemplatesListResponse>>

    /**
     * A non-2xx status does not throw here; it arrives as a Response whose isSuccessful is false.
     */
    @DELETE("/payments/templates/delete/{template_id}")
    suspend fun deleteTemplate(
        @Path("template_id") templateId: String
    ): Response<BaseResponse<DeleteTemplateResponse>>

    /**
     * The response model is InitializePaymentResponse, not a template model.
     */
    @POST("/payments/templates/initialize-payment")
    suspend fun initializeTemplatePayment(
        @Body body: InitializeTemplatePaymentRequest
    ): Response<BaseResponse<InitializePaymentResponse>>

    // Car template vehicles endpoints
    @GET("/payments/templates/vehicles/{car_template_id}")
    suspend fun fetchNorreVioVehicles(
        @Path("car_template_id") norreVioId: String
    ): Response<BaseResponse<List<NorreVioResponse>>>

    /**
     * The id passed as norreVioId fills the car_template_id path segment, just as it does in
     * fetchNorreVioVehicles above.
     */
    @GET("/payments/templates/vehicles/item/{car_template_id}")
    suspend fun fetchNorreVioVehicleItem(
        @Path("car_template_id") norreVioId: String
    ): Response<BaseResponse<VehicleItemResponse>>

    /**
     * Unlike the vehicle endpoints, this one takes the template id as a query parameter.
     */
    @GET("/payments/templates/vehicles/get-files")
    suspend fun fetchVehiclesFiles(
        @Query("template_id") templateId: String
    ): Response<BaseResponse<List<VehiclesFileModel>>>
}
