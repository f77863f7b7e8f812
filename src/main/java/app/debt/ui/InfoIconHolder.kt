/*
 * Holds a reusable composable lambda that draws the grey info drawable, tinted with the theme's
 * secondary icon color, as a decorative icon with no content description.
 */
package app.debt.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.sizes.LocalSuperColors
import ge.tnet.superapp.R

internal val InfoIconHolder: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_info_grey),
        contentDescription = null,
        tint = LocalSuperColors.current.icon.secondary,
    )
}
