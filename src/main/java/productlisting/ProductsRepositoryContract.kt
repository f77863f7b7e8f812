package productlisting

import ge.tnet.superapp.features.home.common.models.product.ProductModel

interface ProductsRepositoryContract {
    suspend fun getProducts(
        query: String?,
        sort: String?,
        page: Int,
        categoryIds: List<String>?,
        minPrice: Int?,
        maxPrice: Int?,
        filter: String?
    ): Result<List<ProductModel>> {
        // The default body casts to ProductsRepositoryImpl, so any other implementer must override
        // it. Pages are always 30 items.
        return (this as ProductsRepositoryImpl).getProducts(
            query = query,
            sort = sort,
            pageSize = 30,
            page = page,
            categoryIds = categoryIds,
            minPrice = minPrice,
            maxPrice = maxPrice,
            filter = filter
        )
    }
}
