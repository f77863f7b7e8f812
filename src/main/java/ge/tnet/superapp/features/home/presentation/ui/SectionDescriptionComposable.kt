/*
 * Draws a section's description as one line of bold button-style text in the theme's primary text
 * color, cut with an ellipsis when it overflows.
 */
package ge.tnet.superapp.features.home.presentation.ui

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui.extensions.defaultPlaceholder
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
class SectionDescriptionComposable(
    private val uiState: UiState,
    private val model: DashboardSectionStateModel,
) : @Composable () -> Unit {
    /**
     * Shows the section description on a single, ellipsized line.
     */
    @Composable
    override operator fun invoke() {
        // The circular placeholder's visible flag is true while the section is not yet enriched or
        // the UI state is Loading; it turns false only when both conditions clear.
        Text(
            modifier = Modifier.defaultPlaceholder(
                visible = !model.enriched || uiState == UiState.Loading,
                shape = CircleShape
            ),
            text = model.description,
            style = LocalSuperTypography.current.buttonBold,
            color = LocalSuperColors.current.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
