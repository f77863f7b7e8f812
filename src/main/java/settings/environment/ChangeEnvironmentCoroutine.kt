/*
 * Switching environment wipes the stored preferences, saves the new environment, then updates the
 * selected environment in the screen state.
 */
package settings.environment

import app.environment.state.EnvironmentScreenState
import appinfo.AppEnvironment
import ge.tnet.superapp.features.settings.presentation.environment.vm.EnvironmentScreenViewModel
import kotlinx.coroutines.flow.update

suspend fun EnvironmentScreenViewModel.changeEnvironment(environment: AppEnvironment) {
    // Clearing must come first, or it would also erase the environment saved on the next line.
    appPreferences.clear()
    appPreferences.setEnvironment(environment = environment)

    uiState.update {
        EnvironmentScreenState(
            uiState = it.uiState,
            selectedEnv = environment
        )
    }
}
