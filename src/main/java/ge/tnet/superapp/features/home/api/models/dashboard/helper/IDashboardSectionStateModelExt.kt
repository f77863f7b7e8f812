/*
 * Chooses a dashboard section's text color for light or dark mode.
 */
package ge.tnet.superapp.features.home.api.models.dashboard.helper

import ge.tnet.superapp.core.navigation.models.dashboard.ItemThemeType
import ge.tnet.superapp.features.home.api.models.dashboard.IDashboardSectionStateModel

/**
 * Null when the list is null or has no entry of that theme type; the first match wins.
 */
fun IDashboardSectionStateModel.getTextColor(isDarkMode: Boolean): String? = if (isDarkMode) {
    displayNameTextColors?.firstOrNull { it.type == ItemThemeType.DARK }?.value
} else {
    displayNameTextColors?.firstOrNull { it.type == ItemThemeType.LIGHT }?.value
}
