/*
 * Immutable hub dashboard screen state. hubItems has no default, so every construction must pass
 * it, while uiState starts as Loading and userName starts empty.
 */
package app.hub.state

import kotlinx.collections.immutable.ImmutableList
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.hub.presentation.models.HubItemStateModel

data class HubDashboardScreenState(
    val uiState: UiState = UiState.Loading,
    val userName: String = "" ,
    val hubItems: ImmutableList<HubItemStateModel>,
    val displaySectionPlaceHolders: Boolean = false
)
