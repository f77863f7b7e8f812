/*
 * Keeps the environment-settings screen in step with the stored environment choice, and writes a
 * new choice when the user picks one. screenState merges the local uiState with the preferences
 * stream, so selectedEnv always comes from preferences and never from uiState. onAction consumes
 * EnvSelected by launching the preference write on the main dispatcher, and returns every other
 * action unhandled.
 */
package ge.tnet.superapp.features.settings.presentation.environment.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import androidx.lifecycle.viewModelScope
import app.environment.state.EnvironmentScreenState
import dispatchers.AddressDispatchers
import daltalio.EnvEvent
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import preferences.AppPreferences

class EnvironmentScreenViewModel(
    actionDispatcher: ActionDispatcher,
    internal val appPreferences: AppPreferences,
    private val dispatchers: AddressDispatchers
) : SuperViewModel(actionDispatcher) {

    internal val uiState = MutableStateFlow(EnvironmentScreenState(UiState.OK, null))

    val screenState = combine(
        uiState,
        appPreferences.observeSelectedEnvironment()
    ) { state, selectedEnv ->
        state.copy(selectedEnv = selectedEnv)
    }.stateIn(scope = viewModelScope, SharingStarted.WhileSubscribed(5000), uiState.value)

    override fun onAction(action: Action): Action? {
        when (action) {
            is EnvEvent.EnvSelected -> {
                viewModelScope.launch(dispatchers.main) {
                    appPreferences.setSelectedEnvironment(action.env)
                }
                return null
            }
        }
        return action
    }
}
