/*
 * Draws a section icon through IconImage only when an icon model is present, so a null icon
 * renders nothing at all.
 */
package app.dashboard2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionIconModel
import ge.tnet.superapp.features.home.api.models.dashboard.getBackgroundColor
import app.theme.sizes.LocalSuperColors
import app.ui.extensions.defaultPlaceholder
import app.ui.extensions.parseColor
@Composable
internal fun MenuSectionIconContent(
    icon: DashboardSectionIconModel?,
    enabled: Boolean,
    backgroundFlags: Boolean,
) {
    // The icon's own background color, selected with backgroundFlags, is used when present;
    // otherwise the theme's icon background color is used.
    icon?.let {
        IconImage(
            modifier = Modifier.defaultPlaceholder(enabled, CircleShape),
            icon = it.url,
            model = it.size,
            color = it.getBackgroundColor(backgroundFlags)?.parseColor()
                ?: LocalSuperColors.current.background.icon,
        )
    }
}
