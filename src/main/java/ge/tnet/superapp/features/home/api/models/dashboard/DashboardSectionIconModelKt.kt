/*
 * Returns the value of the first backgroundColors entry typed DARK in dark mode, or LIGHT
 * otherwise; null when none matches.
 */
@file:JvmName("DashboardSectionIconModelKt")

package ge.tnet.superapp.features.home.api.models.dashboard

import ge.tnet.superapp.core.navigation.models.dashboard.ItemThemeType

fun DashboardSectionIconModel.getBackgroundColor(isDarkMode: Boolean): String? {
    return backgroundColors.find {
        if (isDarkMode) it.type == ItemThemeType.DARK else it.type == ItemThemeType.LIGHT
    }?.value
}
