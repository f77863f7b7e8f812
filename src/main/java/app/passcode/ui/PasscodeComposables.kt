/*
 * Holds a reusable row content lambda that draws the enter-password button label, using the
 * theme's primary main color and the bold button text style.
 */
package app.passcode.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.sizes.LocalSuperTypography
import app.theme.sizes.LocalSuperColors
import androidx.compose.material.Text
import ge.tnet.superapp.R

internal object PasscodeComposables {
    val PASSCODE_BUTTON_CONTENT: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.passcode_screen_enter_password_button_label),
            color = LocalSuperColors.current.primary.main,
            style = LocalSuperTypography.current.buttonBold
        )
    }
}
