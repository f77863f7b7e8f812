/*
 * Holds one badge for a dashboard item: an optional id, a display label, and lists of theme
 * parameters for its text and background colors.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel

data class DashboardSectionItemBadgeModel(
    val id: String? = null,
    val displayName: String? = null,
    val textColors: List<ItemThemeParameterModel>? = null,
    val backgroundColors: List<ItemThemeParameterModel>? = null,
)
