/*
 * Draws a subtitle limited to one line, in the primary text color and buttonRegular style. Text
 * wider than the space ends in an ellipsis instead of wrapping.
 */
package app.dashboard2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalTypography
@Composable
internal fun SectionSubtitleText(text: String) {
    Text(
        text = text,
        color = LocalColors.current.text.primary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalTypography.current.buttonRegular
    )
}
