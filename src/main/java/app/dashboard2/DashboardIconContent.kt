/*
 * Draws a dashboard section icon from the model's URL with a background color picked by theme; a
 * null model draws nothing.
 */
package app.dashboard2

import androidx.compose.runtime.Composable
import app.theme.sizes.LocalSuperColors
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionIconModel
import ge.tnet.superapp.features.home.api.models.dashboard.getBackgroundColor
import app.ui.extensions.parseColor

@Composable
fun DashboardIconContent(
    model: DashboardSectionIconModel?,
    darkTheme: Boolean,
) {
    model?.let { iconModel ->
        val url = iconModel.url
        val bgColorString = iconModel.getBackgroundColor(darkTheme)
        // If no color string comes back, or parseColor yields null, the theme's primary main color
        // is used instead.
        val bgColor = bgColorString?.parseColor() ?: LocalSuperColors.current.primary.main
        IconImage(
            icon = url,
            color = bgColor
        )
    }
}
