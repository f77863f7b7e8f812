/*
 * In-memory holder for fetched product categories, their title and the fetch time;
 * ProductCategoriesRepository enforces the five-minute lifetime.
 */
package product.categories.repository

import ge.tnet.superapp.features.product.categories.api.models.ProductCategory
import java.util.Date
import java.util.concurrent.TimeUnit

internal class ProductCategoriesCache {
    var timestamp: Date? = null
    val ttlMillis: Long = TimeUnit.MINUTES.toMillis(5)
    var title: String? = null
    val items = mutableListOf<ProductCategory>()
}
