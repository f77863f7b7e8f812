/*
 * Draws the dashboard overlay for one section, passing the section's enriched flag and whether the
 * UI state is Loading. The dark-theme flag controls the overlay's visibility.
 */
package ge.tnet.superapp.features.home.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel

class SectionPreviewComposable(
    private val model: DashboardSectionStateModel,
    private val uiState: UiState,
    private val darkTheme: Boolean,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = with(model) {
        DashboardOverlay(
            modifier = Modifier,
            enriched = enriched,
            loading = uiState == UiState.Loading,
            visible = darkTheme,
        )
    }
}
