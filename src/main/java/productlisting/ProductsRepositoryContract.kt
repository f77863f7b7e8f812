/*
 * Declares the product listing repository, whose default getProducts forwards to
 * ProductsRepositoryImpl with a fixed page size of 30 and clearCache left false.
 */
package productlisting

import ge.tnet.superapp.features.home.common.models.product.ProductModel

interface ProductsRepositoryContract {
    suspend fun getProducts(
        pageNumber: Int,
        categoryId: String?,
        subcategoryId: String?,
        productIds: List<String>? = null,
        minPrice: Int? = null,
        maxPrice: Int? = null,
        sortBy: String? = null
    ): Result<List<ProductModel>> {
        // The cast requires the receiver to be ProductsRepositoryImpl, and naming pageSize selects
        // that class's wider overload instead of calling this method again.
        return (this as ProductsRepositoryImpl).getProducts(
            pageNumber = pageNumber,
            categoryId = categoryId,
            subcategoryId = subcategoryId,
            productIds = productIds,
            minPrice = minPrice,
            maxPrice = maxPrice,
            sortBy = sortBy,
            pageSize = 30
        )
    }
}
