/*
 * Describes one grid item: its texts, a destination string, an image, and text and background
 * color lists keyed by theme type.
 */
package ge.tnet.superapp.features.home.api.models.grid

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel

data class GridModel(
    val id: String,
    val title: String,
    val description: String?,
    val destination: String,
    val textColors: List<ItemThemeParameterModel>,
    val backgroundColors: List<ItemThemeParameterModel>,
    val image: ImageModel,
)
