/*
 * Draws a section title in the primary text color with the headline3 style. The text has no line
 * limit, so it can wrap.
 */
package app.dashboard2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalTypography
@Composable
internal fun SectionHeadlineText(text: String) {
    Text(
        text = text,
        color = LocalColors.current.text.primary,
        style = LocalTypography.current.headline3
    )
}
