/*
 * Draws a section icon from its model, picking the background colour for dark or light mode, and
 * covers it with a placeholder while uiState is Loading.
 */
package app.dashboard2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.extensions.defaultPlaceholder
import app.ui.extensions.parseColor
import app.theme.sizes.SuperTheme
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionIconModel
import ge.tnet.superapp.features.home.api.models.dashboard.getBackgroundColor

class IconImageComposable(
    val model: DashboardSectionIconModel,
    val dark: Boolean,
    val uiState: UiState,
) {
    @Composable
    fun Content() {
        val url = model.url
        val backgroundColor = model.getBackgroundColor(dark)
        // If getBackgroundColor gives null, color is null and the theme's base background colour
        // is used instead.
        val color = backgroundColor?.parseColor()
        IconImage(
            modifier = Modifier.defaultPlaceholder(visible = uiState == UiState.Loading),
            icon = url,
            color = color ?: SuperTheme.colors.background.base,
        )
    }
}
