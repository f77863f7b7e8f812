package directlinkmodels

import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionIconModel

/** What a direct-link card shows: icon, title, description, an optional badge and the arrow. */
data class DirectLinkUiModel(
    val icon: DashboardSectionIconModel?,
    val title: String,
    val description: String,
    val badge: DirectLinkBadgeUiModel?,
    val showArrow: Boolean,
)

/** A direct-link card's badge: its text and its theme colours. */
data class DirectLinkBadgeUiModel(
    val text: String?,
    val textColors: List<ItemThemeParameterModel>?,
    val backgroundColors: List<ItemThemeParameterModel>?,
)
