/*
 * Reusable button content slot that renders the refresh string in white bold button text; because
 * it is a RowScope lambda, it can be passed directly as a Button's content.
 */
package app.textfield

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ge.tnet.superapp.R
import app.theme.sizes.LocalSuperTypography
val refreshButton: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.button_refresh),
        color = Color.White,
        style = LocalSuperTypography.current.buttonBold
    )
}
