/*
 * Describes one category tile: an id, a title, an item ratio, lists of theme-specific text and
 * background colours, and an optional image. The snake_case JSON keys are mapped onto the fields
 * through Json names.
 */
package ge.tnet.superapp.features.product.listing.api.models.productCategories

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageType

@JsonClass(generateAdapter = true)
data class ProductCategoriesItemAPIModel(
    val id: String,
    @Json(name = "item_ratio")
    val itemRatio: ImageType,
    val title: String,
    @Json(name = "text_colors")
    val textColors: List<ItemThemeParameterAPIModel>,
    @Json(name = "background_colors")
    val backgroundColors: List<ItemThemeParameterAPIModel>,
    val image: ImageModel?
)
