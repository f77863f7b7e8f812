/*
 * Draws a section's icon, tinted with the model's background color for the current theme.
 */
package app.dashboard2

import androidx.compose.runtime.Composable
import app.theme.sizes.LocalSuperColors
import app.ui.extensions.parseColor
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionIconModel
import ge.tnet.superapp.features.home.api.models.dashboard.getBackgroundColor

@Composable
internal fun SectionIconContent(
    model: DashboardSectionIconModel?,
    useDarkTheme: Boolean
) {
    // A null model renders nothing. If the model gives no color for the theme, or parsing that
    // color gives null, the theme's icon tint is used.
    val iconModel = model ?: return
    val color = iconModel.getBackgroundColor(useDarkTheme)
        ?.parseColor()
        ?: LocalSuperColors.current.icon.tint
    IconImage(
        icon = iconModel.url,
        color = color
    )
}
