package productlisting

import app.productlisting.mapping.ProductsWithCategoryMapper
import app.productlisting.models.CategoryWithProductsModel
import app.products.ProductsHolder
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.home.common.models.product.ProductModel
import ge.tnet.superapp.features.product.listing.api.models.productCategories.ProductWithCategoryAPIModel

class ProductsRepositoryImpl(
    private val api: ProductsHolder,
    private val mapper: ProductsWithCategoryMapper
) : ProductsRepositoryContract {

    suspend fun getProducts(
        query: String?,
        sort: String?,
        pageSize: Int,
        page: Int,
        categoryIds: List<String>?,
        minPrice: Int?,
        maxPrice: Int?,
        filter: String?,
        clearCache: Boolean = false
    ): Result<List<ProductModel>> {

        // Both cached listings are dropped, not just this one, so plain and category-grouped
        // results are refetched together.
        if (clearCache) {
            api.retroCacheManager.remove("Products")
            api.retroCacheManager.remove("ProductsWithCategory")
        }

        // A null body or a body that isn't a BaseResponse throws below and is returned as
        // Result.failure instead of propagating.
        return try {
            val result = api.productsService.getProducts(
                query = query,
                sortBy = sort,
                filter = filter,
                options = null,
                pageSize = pageSize,
                page = page,
                categoryIds = categoryIds?.joinToString(separator = ",") { it },
                minPrice = minPrice,
                maxPrice = maxPrice
            )
            if (result.isSuccessful) {
                Result.success((result.body()!! as? BaseResponse<*>)!!.data as List<ProductModel>)
            } else {
                // Non-2xx responses fail with the raw error body text, or "Unknown" when there is
                // none.
                Result.failure(Throwable(result.errorBody()?.string() ?: "Unknown"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Unlike getProducts, this request takes no page, page size or filter, and its result is
     * grouped by category through the mapper.
     */
    suspend fun getProductsWithCategories(
        query: String?,
        sort: String?,
        categoryIds: ArrayList<String>?,
        minPrice: Int?,
        maxPrice: Int?,
        clearCache: Boolean = false
    ): Result<List<CategoryWithProductsModel>> {

        if (clearCache) {
            api.retroCacheManager.remove("Products")
            api.retroCacheManager.remove("ProductsWithCategory")
        }

        return try {
            val result = api.productsService.getProductsWithCategories(
                query = query,
                sort = sort,
                categoryIds = categoryIds?.joinToString(separator = ",") { it },
                minPrice = minPrice,
                maxPrice = maxPrice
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
