package badge

import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel

/**
 * One promo badge: an optional icon and title on a coloured pill. Colours are per-theme
 * parameters; Badge picks the entry for the current theme.
 */
data class BadgeComponentConfiguration(
    val title: String? = null,
    val imageUrl: String? = null,
    val backgroundColors: List<ItemThemeParameterModel>? = null,
    val textColors: List<ItemThemeParameterModel>? = null,
    val showTitle: Boolean = false,
)
