/*
 * Contract for loading product categories as a Result, where forceRefresh asks to skip cached
 * data.
 */
package product.categories.repository

import ge.tnet.superapp.features.product.categories.api.models.ProductCategoriesResponse

interface ProductCategoriesDataSource {
    suspend fun categories(forceRefresh: Boolean): Result<ProductCategoriesResponse>
}
