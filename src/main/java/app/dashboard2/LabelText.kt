/*
 * Shows a title-styled label in the primary text color. The enabled flag goes unchanged into
 * defaultPlaceholder, together with a circle shape.
 */
package app.dashboard2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.defaultPlaceholder
@Composable
fun LabelText(
    enabled: Boolean,
    text: String
) {
    Text(
        modifier = Modifier
            .defaultPlaceholder(enabled, CircleShape),
        text = text,
        color = LocalSuperColors.current.text.primary,
        style = LocalSuperTypography.current.title
    )
}
