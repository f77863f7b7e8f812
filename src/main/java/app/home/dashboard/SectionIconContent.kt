package app.home.dashboard

import androidx.compose.runtime.Composable
import app.dashboard2.IconImage
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionIconModel
import ge.tnet.superapp.features.home.api.models.dashboard.getBackgroundColor
import app.theme.sizes.LocalSuperColors
import app.ui.extensions.parseColor
/**
 * Renders the section icon, tinted with the model's background color for the current theme
 * or the default icon color when it has none.
 */
@Composable
fun SectionIconContent(
    model: DashboardSectionIconModel?,
    isDark: Boolean,
) {
    // A null model renders nothing, not even an empty slot.
    model?.also {
        // The tint falls back to the theme's primary icon color when the chain yields null.
        IconImage(
            icon = it.url,
            color = it.getBackgroundColor(isDark)?.parseColor()
                ?: LocalSuperColors.current.icon.primary
        )
    }
}
