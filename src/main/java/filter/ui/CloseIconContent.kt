/*
 * Draws the plain close drawable as a decorative icon with no content description, tinted with the
 * brand shade colour value.
 */
package filter.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ge.tnet.superapp.R
import theme.colors.BrandColorValues.brandShade051

internal val CloseIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        tint = brandShade051
    )
}
