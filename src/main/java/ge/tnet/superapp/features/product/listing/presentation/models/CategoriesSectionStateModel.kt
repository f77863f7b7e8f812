/*
 * Carries the display data for one category tile in the product listing.
 */
package ge.tnet.superapp.features.product.listing.presentation.models

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel

/**
 * The image is nullable, so a tile may have none, and colors come as lists of theme parameters.
 */
data class CategoriesSectionStateModel(
    val id: String,
    val itemRatio: ImageType,
    val title: String,
    val textColors: List<ItemThemeParameterModel>,
    val backgroundColors: List<ItemThemeParameterModel>,
    val image: ImageModel?,
)
