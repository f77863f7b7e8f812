/*
 * Shows a description in body style and the primary text color, cut to a single line with an
 * ellipsis when it is too long.
 */
package app.dashboard2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography

@Composable
fun SubtitleText(
    description: String
) {
    Text(
        text = description,
        color = LocalSuperColors.current.text.primary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalSuperTypography.current.body
        )
}
