/*
 * Holds one shared composable lambda that draws the grey info drawable with no content
 * description, tinted with the current theme's primary icon color.
 */
package railway.passenger.info

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.sizes.LocalSuperColors
import ge.tnet.superapp.R

internal object InfoIconComposableSingletons{
    val infoIconLambda : @Composable () -> Unit =
        { Icon(painterResource(R.drawable.ic_info_grey), null, tint = LocalSuperColors.current.icon.primary) }
}
