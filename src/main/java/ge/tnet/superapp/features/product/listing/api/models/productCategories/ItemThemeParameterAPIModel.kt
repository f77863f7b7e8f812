/*
 * Pairs a theme variant with a string value that applies to that theme.
 */
package ge.tnet.superapp.features.product.listing.api.models.productCategories

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemThemeParameterAPIModel(
    val type: ItemThemeAPIType,
    val value: String
)
