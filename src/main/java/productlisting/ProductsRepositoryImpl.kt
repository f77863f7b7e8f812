/*
 * Fetches product listings from the products service held by ProductsHolder and wraps each outcome
 * in a Result. Both methods can first drop the same two cache entries, then make one service call
 * and unwrap the data field of the BaseResponse body. An unsuccessful response becomes a failure
 * carrying the error body text. getProductsWithCategories also passes the data through
 * ProductsWithCategoryMapper.
 */
package productlisting

import app.productlisting.mapping.ProductsWithCategoryMapper
import app.products.ProductsHolder
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.home.common.models.product.ProductModel
import ge.tnet.superapp.features.product.listing.api.models.productCategories.ProductWithCategoryAPIModel
import ge.tnet.superapp.features.product.listing.presentation.models.ProductsWithCategoryStateModel

class ProductsRepositoryImpl(
    private val api: ProductsHolder,
    private val mapper: ProductsWithCategoryMapper
) : ProductsRepositoryContract {

    suspend fun getProducts(
        pageNumber: Int,
        categoryId: String?,
        subcategoryId: String?,
        productIds: List<String>?,
        minPrice: Int?,
        maxPrice: Int?,
        sortBy: String?,
        pageSize: Int,
        clearCache: Boolean = false
    ): Result<List<ProductModel>> {

        // Removes both keys whichever listing is fetched, matching the forceRefresh branch of
        // getProductsWithCategories.
        if (clearCache) {
            api.retroCacheManager.remove("Products")
            api.retroCacheManager.remove("ProductsWithCategory")
        }

        return try {
            // The listing's ids arrive as (section, category, vendor) in the callers' slots named
            // categoryId, subcategoryId and sortBy; selected filter properties travel as productIds.
            val result = api.productsService.getProducts(
                sectionId = categoryId,
                categories = subcategoryId,
                vendors = sortBy,
                query = null,
                count = pageSize,
                page = pageNumber,
                properties = productIds?.joinToString(separator = ",") { it },
                priceFrom = minPrice,
                priceTo = maxPrice
            )
            if (result.isSuccessful) {
                // A null body, or a body that is not a BaseResponse, throws here, and the catch
                // below turns that into a failure.
                Result.success((result.body()!! as? BaseResponse<*>)!!.data as List<ProductModel>)
            } else {
                // Uses the error body text as the message, or Unknown when there is no error body.
                Result.failure(Throwable(result.errorBody()?.string() ?: "Unknown"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Loads products grouped by category for a section and category, with the same cache drop,
     * unwrapping and failure handling as getProducts.
     */
    suspend fun getProductsWithCategories(
        sectionId: String?,
        categoryId: String?,
        filters: List<String>?,
        priceFrom: Int?,
        priceTo: Int?,
        forceRefresh: Boolean = false
    ): Result<ProductsWithCategoryStateModel> {

        if (forceRefresh) {
            api.retroCacheManager.remove("Products")
            api.retroCacheManager.remove("ProductsWithCategory")
        }

        return try {
            val result = api.productsService.getProductsWithCategory(
                sectionId = sectionId,
                categoryId = categoryId,
                facetParams = filters?.joinToString(separator = ",") { it },
                priceFrom = priceFrom,
                priceTo = priceTo
            )
            if (result.isSuccessful) {
                Result.success(
                    mapper.map(
                        (result.body()!! as? BaseResponse<*>)!!.data as List<ProductWithCategoryAPIModel>
                    )
                )
            } else {
                Result.failure(Throwable(result.errorBody()?.string() ?: "Unknown"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
