/*
 * Screen state whose defaults are UiState.Loading and a null info.
 */
package app.railway.screens

import ge.tnet.superapp.core.ui.models.UiState

data class TrainInfoState(
    val uiState: UiState = UiState.Loading,
    val info: TrainInfo? = null
)
