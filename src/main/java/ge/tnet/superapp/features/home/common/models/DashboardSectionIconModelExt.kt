/*
 * Chooses an icon's background color for light or dark mode; Java callers reach it through the
 * DashboardSectionIconModelKt class.
 */
@file:JvmName("DashboardSectionIconModelKt")

package ge.tnet.superapp.features.home.common.models

import ge.tnet.superapp.core.navigation.models.dashboard.ItemThemeType

fun DashboardSectionIconModel.getBackgroundColor(isDarkMode: Boolean): String? {
    // The first matching entry wins, and no match gives null.
    return backgroundColors.firstOrNull {
        if (isDarkMode) {
            it.type == ItemThemeType.DARK
        } else {
            it.type == ItemThemeType.LIGHT
        }
    }?.value
}
