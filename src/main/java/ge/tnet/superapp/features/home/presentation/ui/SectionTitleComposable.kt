/*
 * Draws a section's display name in upper case with headline3 style and the primary text color,
 * under a circular placeholder while the section is unenriched or loading.
 */
package ge.tnet.superapp.features.home.presentation.ui

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.extensions.defaultPlaceholder
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
class SectionTitleComposable(
    private val uiState: UiState,
    private val model: DashboardSectionStateModel
) : @Composable () -> Unit {
    /**
     * Shows the section name in upper case.
     */
    @Composable
    override operator fun invoke() {
        // uppercase() uses the invariant locale, so the title does not change with the device
        // language.
        Text(
            modifier = Modifier.defaultPlaceholder(
                visible = !model.enriched || uiState == UiState.Loading,
                shape = CircleShape
            ),
            text = model.displayName.uppercase(),
            style = LocalSuperTypography.current.headline3,
            color = LocalSuperColors.current.text.primary
        )
    }
}
