/*
 * Shows text in the theme's headline3 style; its output is the same as ButtonLabel's.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.sizes.SuperTheme

@Composable
fun ButtonTextLabel(text: String) {
    Text(
        text = text,
        style = SuperTheme.LocalSuperTypography.current.headline3
    )
}
