/*
 * Holds a dashboard section icon: a required url, an optional size and theme-typed background
 * colour entries.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import ge.tnet.superapp.core.api.model.image.ImageSizeModel
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel

data class DashboardSectionIconModel(
    val url: String,
    val size: ImageSizeModel?,
    val backgroundColors: List<ItemThemeParameterModel>
)
