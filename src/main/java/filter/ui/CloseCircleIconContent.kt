/*
 * Draws the close-circle drawable as a decorative icon with no content description, keeping the
 * drawable's own colours through an unspecified tint.
 */
package filter.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ge.tnet.superapp.R

internal val CloseCircleIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close_circle),
        contentDescription = null,
        tint = Color.Unspecified
    )
}
