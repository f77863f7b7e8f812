/*
 * Shows text in the theme's headline3 typography style, read from the current composition.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.sizes.SuperTheme

@Composable
fun ButtonLabel(text: String) {
    Text(
        text = text,
        style = SuperTheme.LocalSuperTypography.current.headline3
    )
}
