package ge.tnet.superapp.features.settings.presentation.uiMode.vm

import android.content.Context
import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherProvider
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import preferences.AppPreferences
import app.ui.action2.ActionDispatcher
import uiaction.UiAction
import app.ui.mode.ModeSelectionAction
import settings.uimode.UiModeScreenState

class UiModeScreenViewModel(
    private val actionDispatcher: ActionDispatcher,
    private val appPreferences: AppPreferences,
    dispatcherProvider: DispatcherProvider,
    context: Context
) : SuperViewModel(actionDispatcher) {
    /**
     * The stored mode is read synchronously, so the first state already has a mode before any flow
     * emits.
     */
    private val mutableUiMode = MutableStateFlow(
        UiModeScreenState(
            mode = appPreferences.getUiMode()
        )
    )

    val uiState = combine(
        mutableUiMode,
        appPreferences.uiModeFlow()
    ) { state, mode ->

        state.uiModeStateCombiner(mode)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, mutableUiMode.value)

    override fun onAction(action: UiAction): UiAction? {
        when (action) {

            is ModeSelectionAction.SelectedMode -> {
                viewModelScope.launch { changeUiModeTheme(action.mode) }
            }

            else -> return action
        }
        // Null means the action was consumed here.
        return null
    }
}
