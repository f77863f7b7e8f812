/*
 * Declares suspending calls for loading a product's details, its similar products and a share
 * link, each wrapped in Kotlin's Result so callers check success or failure.
 */
package app.product.repository

import ge.tnet.superapp.features.dashboard.presentation.product.models.CreateDynamicLinkModel
import ge.tnet.superapp.features.product.details.presentation.product.models.ProductItemStateModel
import ge.tnet.superapp.features.product.details.presentation.product.models.SimilarProductModel

interface ProductDetailsDataSource {
    suspend fun getProductsDetails(id: String): Result<ProductItemStateModel>

    suspend fun getSimilarProducts(id: String): Result<List<SimilarProductModel>>

    suspend fun createDynamicLink(productId: String, path: String): Result<CreateDynamicLinkModel>
}
