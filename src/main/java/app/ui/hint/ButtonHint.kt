/*
 * Renders a hint centred across the full width, with a small bottom gap that separates it from the
 * button placed after it.
 */
package app.ui.hint

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography

/** A line of text over a screen's bottom button, red when it warns (written from its callers). */
data class ButtonHintModel(val text: String, val isWarning: Boolean)

@Composable
fun ButtonHint(hint: ButtonHintModel) {
    /**
     * isWarning chooses the theme's error colour; otherwise the text uses the secondary text
     * colour.
     */
    Text(
        text = hint.text,
        modifier = Modifier.fillMaxWidth().padding(bottom = LocalSuperSizes.current.spacing.small),
        color = if (hint.isWarning) LocalSuperColors.current.error.main else LocalSuperColors.current.text.secondary,
        textAlign = TextAlign.Center,
        style = LocalSuperTypography.current.bodyText2,
    )
}
