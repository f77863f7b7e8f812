/*
 * Holds one dashboard section model with its visibility flag and UI state. It renders them by
 * passing all three unchanged to SectionByType.
 */
package dashboard.ui

import androidx.compose.runtime.Composable
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.dashboard.IDashboardSectionStateModel
import ge.tnet.superapp.features.home.presentation.ui.SectionByType

class DashboardSectionContent(
    val section: IDashboardSectionStateModel,
    val visible: Boolean, val state: UiState
) {
    @Composable
    fun render() {
        SectionByType(
            section,
            visible,
            state
        )
    }
}
