/*
 * Shows a section subtitle as a single line in the theme's regular button style and primary text
 * color, cut off with an ellipsis when it is too long.
 */
package app.home.dashboard

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography

@Composable
fun SectionSubtitle(subtitle: String) {
    Text(
        text = subtitle,
        style = LocalSuperTypography.current.buttonRegular,
        color = LocalSuperColors.current.text.primary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
