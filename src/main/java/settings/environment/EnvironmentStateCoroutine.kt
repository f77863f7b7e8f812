/*
 * Builds a new state with the given environment selected and uiState copied from the passed state.
 */
package settings.environment

import app.environment.state.EnvironmentScreenState
import appinfo.AppEnvironment

fun environmentState(
    state: EnvironmentScreenState,
    environment: AppEnvironment
): EnvironmentScreenState {
    return EnvironmentScreenState(
        uiState = state.uiState,
        selectedEnv = environment
    )
}
