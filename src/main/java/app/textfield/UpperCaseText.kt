/*
 * Shows text in uppercase on a single line, truncated with an ellipsis, in the primary text color
 * and caption style.
 */
package app.textfield

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalAppTypography

@Composable
fun UpperCaseText(
    modifier: Modifier = Modifier,
    text: String
) {
    // uppercase() uses the invariant locale.
    val upperText = text.uppercase()
    Text(
        upperText,
        modifier,
        color = LocalAppColors.current.text.primary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalAppTypography.current.caption
    )
}
