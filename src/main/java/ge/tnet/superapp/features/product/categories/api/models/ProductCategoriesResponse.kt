/*
 * Titled list of product categories, read from and written to JSON by Moshi.
 */
package ge.tnet.superapp.features.product.categories.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCategoriesResponse(
    val title: String,
    val items: List<ProductCategory>
)
