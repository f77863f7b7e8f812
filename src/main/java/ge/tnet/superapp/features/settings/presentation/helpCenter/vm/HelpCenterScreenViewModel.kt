/*
 * Loads help-center options into uiState. The init block dispatches RefreshDataAction.Default
 * through the action dispatcher, and onAction handles that action by fetching options on the io
 * dispatcher and folding the result into the state. Any other action is returned unhandled.
 */
package ge.tnet.superapp.features.settings.presentation.helpCenter.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import androidx.lifecycle.viewModelScope
import app.refresh.RefreshDataAction
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.core.product.SuperViewModel
import helpcenter.state.HelpCenterScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.helpcenter.HelpCenterRepository

class HelpCenterScreenViewModel(
    actionDispatcher: ActionDispatcher,
    private val dispatchers: AddressDispatchers,
    private val repository: HelpCenterRepository
) : SuperViewModel(actionDispatcher) {

    val uiState = MutableStateFlow(HelpCenterScreenState())

    init {
        actionDispatcher.dispatch(RefreshDataAction.Default)
    }

    override fun onAction(action: Action): Action? {
        when (action) {
            is RefreshDataAction.Default -> {
                viewModelScope.launch(dispatchers.io) {
                    val data = repository.getHelpOptions()
                    // On failure the previous helpOptions are kept and the state becomes Error; on
                    // success the options are replaced and the state resets to OK.
                    uiState.update { it.copy(helpOptions = data.getOrDefault(it.helpOptions), uiState = data.exceptionOrNull()?.let { e -> UiState.Error(e) } ?: UiState.OK) }
                }
                return null
            }
        }
        return action
    }
}
