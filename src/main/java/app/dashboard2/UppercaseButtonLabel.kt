/*
 * Draws a centered one-line label. The text is upper-cased with Locale.ROOT, so the result does
 * not depend on the device language, and overflow ends in an ellipsis.
 */
package app.dashboard2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.sizes.LocalTypography
import java.util.Locale

@Composable
internal fun UppercaseButtonLabel(text: String) {
    Text(
        text = text.uppercase(Locale.ROOT),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalTypography.current.buttonBold
    )
}
