package service

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.product.categories.api.models.ProductCategoriesResponse
import retrofit2.Response
import retrofit2.http.GET

/** The product categories of the Products tab: a title and the category cards. */
interface ProductCategoriesService {

    @GET("products/categories")
    suspend fun getProductCategories(): Response<BaseResponse<ProductCategoriesResponse>>
}
