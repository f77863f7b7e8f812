/*
 * Draws the grey info icon without a content description, tinted with the theme's error main
 * colour when isError is set, else its content icon colour.
 */
package features.norreVio.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.sizes.SuperTheme
import ge.tnet.superapp.R

@Composable
fun InfoIconComposable(
    isError: Boolean,
) {
    val icon = painterResource(R.drawable.ic_info_grey)
    val color = if (isError) SuperTheme.LocalSuperColors.current.error.main else SuperTheme.LocalSuperColors.current.content.icon
    Icon(
        icon,
        contentDescription = null,
        tint = color
    )
}
