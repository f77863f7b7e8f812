/*
 * Pairs the screen's UiState with the selected AppEnvironment, which is null when none has been
 * chosen.
 */
package app.environment.state

import appinfo.AppEnvironment
import ge.tnet.superapp.core.ui.models.UiState

data class EnvironmentScreenState(
    val uiState: UiState,
    val selectedEnv: AppEnvironment?
)
