/*
 * Shows a title in the theme's title style and primary text color, with no line limit and no
 * overflow handling.
 */
package app.dashboard2

import androidx.compose.runtime.Composable
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
import androidx.compose.material.Text

@Composable
fun TitleText(
    title: String
) {
    Text(
        text = title,
        color = LocalSuperColors.current.text.primary,
        style = LocalSuperTypography.current.title
        )
}
