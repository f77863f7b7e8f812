/*
 * Draws a grey info icon, tinted with the theme's primary icon color, that calls onErrorClicked
 * when tapped and has no content description.
 */
package app.reservation.days

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.extensions.clickableArea
import ge.tnet.superapp.R
import androidx.compose.material.Icon
import app.theme.sizes.LocalSuperColors
@Composable
fun ErrorInfoIcon(onErrorClicked: () -> Unit) {
    Icon(
        painterResource(id = R.drawable.ic_info_grey),
        null,
        Modifier.clickableArea(onErrorClicked, true),
        LocalSuperColors.current.icon.primary
    )
}
