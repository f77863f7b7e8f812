/*
 * Holds a product badge's label and background colour, both required strings.
 */
package ge.tnet.superapp.features.search.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductBadge(
    val display_name: String,
    val background_color: String,
)
