/*
 * Button content slot that shows the same refresh string as refreshButton but in headline3 style
 * with an unspecified color, so its color comes from the style or the surrounding content color.
 */
package app.textfield

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ge.tnet.superapp.R
import app.theme.sizes.LocalSuperTypography
val retryTextButton: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.button_refresh),
        color = Color.Unspecified,
        style = LocalSuperTypography.current.headline3
    )
}
