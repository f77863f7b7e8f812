/*
 * Shows a single-line section title in the primary text colour and bodyText5 style, cut with an
 * ellipsis when too long and masked by a placeholder while isLoading is true.
 */
package app.dashboard2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui.extensions.defaultPlaceholder
import app.theme.sizes.SuperTheme

@Composable
fun SectionTitleText(
    text: String,
    isLoading: Boolean,
) {
    Text(
        text = text,
        color = SuperTheme.colors.text.primary,
        style = SuperTheme.typography.bodyText5,
        modifier = Modifier.defaultPlaceholder(visible = isLoading),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
