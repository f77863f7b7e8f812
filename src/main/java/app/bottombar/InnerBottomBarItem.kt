/*
 * Describes one inner bottom bar entry: its title, its icon, the route it opens, and whether that
 * tab needs authentication.
 */
package app.bottombar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class InnerBottomBarItem(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val route: String,
    val isDeeplyLinkedTab: Boolean,
    val requiresAuth: Boolean = false,
)
