/*
 * Declares Retrofit calls for product listings: getProducts returns a paged list filtered by
 * section, categories, vendors, text query, properties and price range, and
 * getProductsWithCategory returns ProductWithCategoryAPIModel items for one section and category.
 * Both send API version header v3 and return Retrofit's full Response, so callers can check the
 * status before reading the BaseResponse body.
 */
package app.products.api

import cache.Cache
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.home.common.models.product.ProductModel
import ge.tnet.superapp.features.product.listing.api.models.productCategories.ProductWithCategoryAPIModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ProductsApi {

    /**
     * 300000 ms is a five-minute lifetime under the tag Products. Null filters are dropped from
     * the query string by Retrofit, while count and page are non-null and always sent.
     */
    @Cache(cacheTimeMillis = 300000L, tag = "Products")
    @GET("products")
    @Headers("X-Api-Version: v3")
    suspend fun getProducts(
        @Query("section_id") sectionId: String?,
        @Query("categories") categories: String?,
        @Query("vendors") vendors: String?,
        @Query("q") query: String?,
        @Query("per_page") count: Int,
        @Query("page") page: Int,
        @Query("properties") properties: String?,
        @Query("price_from") priceFrom: Int?,
        @Query("price_to") priceTo: Int?,
    ): Response<BaseResponse<List<ProductModel>>>

    @Cache(cacheTimeMillis = 300000L, tag = "ProductsWithCategory")
    @GET("products/with-category/")
    @Headers("X-Api-Version: v3")
    suspend fun getProductsWithCategory(
        @Query("section_id") sectionId: String?,
        @Query("category_id") categoryId: String?,
        @Query("properties") facetParams: String?,
        @Query("price_from") priceFrom: Int?,
        @Query("price_to") priceTo: Int?,
    ): Response<BaseResponse<List<ProductWithCategoryAPIModel>>>
}
