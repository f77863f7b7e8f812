/*
 * Shared composable lambda that draws the primary close icon, tinted with the theme's brand
 * primary color and with no content description.
 */
package app.personalid

import androidx.compose.runtime.Composable
import app.theme.sizes.LocalColors
import ge.tnet.superapp.R
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon

val closeIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_primary_close),
        null,
        tint = LocalColors.current.brand.primary
    )
}
