/*
 * Describes a dashboard section icon by its image URL, optional size and per-theme background
 * colors.
 */
package ge.tnet.superapp.features.home.common.models

import ge.tnet.superapp.core.api.model.image.ImageSizeModel
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel

data class DashboardSectionIconModel(
    val url: String,
    val size: ImageSizeModel?,
    val backgroundColors: List<ItemThemeParameterModel>
)
