/*
 * Picks theme colors: each function returns the value of the first entry typed DARK when
 * isDarkMode is true, otherwise LIGHT. It returns null when no such entry exists.
 */
package ge.tnet.superapp.features.home.api.models.grid

import ge.tnet.superapp.core.navigation.models.dashboard.ItemThemeType
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel

fun GridModel.getBackgroundColor(isDarkMode: Boolean): String? {
    return if (isDarkMode) {
        // Only the first match counts, so [LIGHT a, DARK b, DARK c] in dark mode gives b.
        backgroundColors.firstOrNull { it.type == ItemThemeType.DARK }?.value
    } else {
        backgroundColors.firstOrNull { it.type == ItemThemeType.LIGHT }?.value
    }
}

fun GridModel.getTextColor(isDarkMode: Boolean): String? {
    return if (isDarkMode) {
        textColors.firstOrNull { it.type == ItemThemeType.DARK }?.value
    } else {
        textColors.firstOrNull { it.type == ItemThemeType.LIGHT }?.value
    }
}

/**
 * Same rule for any color list.
 */
fun getComponentColor(colors: List<ItemThemeParameterModel>, isDarkMode: Boolean): String? {
    return if (isDarkMode) {
        colors.firstOrNull { it.type == ItemThemeType.DARK }?.value
    } else {
        colors.firstOrNull { it.type == ItemThemeType.LIGHT }?.value
    }
}
