/*
 * Immutable dashboard screen state whose defaults are an OK status, no mocked data, no sections,
 * and grid-menu scrolling enabled.
 */
package app.dashboard3

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.dashboard.IDashboardSectionStateModel

data class DashboardScreenState(
    val state: UiState = UiState.OK,
    val isMockedDataDisplayed: Boolean = false,
    val sections: List<IDashboardSectionStateModel> = emptyList(),
    val userScrollEnabledOnGridMenu: Boolean = true,
)
