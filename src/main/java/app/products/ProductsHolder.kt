/*
 * Holds a products API service together with a RetroCacheManager instance.
 */
package app.products

import app.products.api.ProductsApi
import retrocache.RetroCacheManager

class ProductsHolder(
    val productsService: ProductsApi,
    val retroCacheManager: RetroCacheManager,
)
