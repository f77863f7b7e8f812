/*
 * Shows a section title in the theme's headline3 style and primary text color, with no limit on
 * lines and no overflow handling.
 */
package app.home.dashboard

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography

@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        style = LocalSuperTypography.current.headline3,
        color = LocalSuperColors.current.text.primary
    )
}
