/*
 * Draws a single-line label in the brand primary color and headline3 style. The caller's modifier
 * goes straight to Text, and text that is too long ends in an ellipsis.
 */
package app.dashboard2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalTypography
@Composable
internal fun ActionButtonLabel(text: String, modifier: Modifier) {
    Text(
        modifier = modifier,
        text = text,
        color = LocalColors.current.brand.primary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalTypography.current.headline3
    )
}
