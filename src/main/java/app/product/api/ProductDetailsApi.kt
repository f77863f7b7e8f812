package app.product.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.product.details.api.models.dynamicLink.CreateDynamicLinkRequest
import ge.tnet.superapp.features.product.details.api.models.dynamicLink.CreateDynamicLinkResponse
import ge.tnet.superapp.features.product.details.api.models.product.ProductItemModel
import ge.tnet.superapp.features.product.details.api.models.similarProducts.SimilarProductAPIModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Product details, the products like it, and the share link of a product. Each call returns
 * Retrofit's Response wrapper; ProductDetailsRepository checks isSuccessful and the data.
 */
internal interface ProductDetailsApi {

    @GET("products/{id}")
    suspend fun getProductDetails(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String,
    ): Response<BaseResponse<ProductItemModel>>

    @GET("products/{id}/similar")
    suspend fun getSimilarProducts(@Path("id") id: String): Response<BaseResponse<List<SimilarProductAPIModel>>>

    @POST("products/dynamic-link")
    suspend fun createDynamicLink(@Body body: CreateDynamicLinkRequest): Response<BaseResponse<CreateDynamicLinkResponse>>
}
