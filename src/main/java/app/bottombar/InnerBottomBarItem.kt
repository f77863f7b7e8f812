package app.bottombar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Resource annotations let lint catch ids of the wrong kind.
 */
internal data class InnerBottomBarItem(
    val route: String,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val requiresAuth: Boolean,
)
