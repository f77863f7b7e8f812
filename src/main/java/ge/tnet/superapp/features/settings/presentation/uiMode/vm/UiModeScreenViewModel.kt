/*
 * Holds the theme mode screen state, seeded from the stored UI mode and kept in step with it by
 * combining local state with the preferences mode flow. Selecting a mode launches the theme change
 * coroutine, which receives this ViewModel.
 */
package ge.tnet.superapp.features.settings.presentation.uiMode.vm

import android.content.Context
import androidx.lifecycle.viewModelScope
import dispatchers.AddressDispatchers as DispatcherProvider
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import preferences.AppPreferences
import app.ui.action2.ActionDispatcher
import app.ui.action2.Action as UiAction
import settings.uimode2.ChangeUiModeThemeCoroutine
import settings.uimode2.UiModeStateCombiner
import app.ui.mode.ModeSelectionAction
import settings.uimode.UiModeScreenState

class UiModeScreenViewModel(
    actionDispatcher: ActionDispatcher,
    internal val appPreferences: AppPreferences,
    dispatcherProvider: DispatcherProvider,
    context: Context
) : SuperViewModel(actionDispatcher) {
    private val mutableUiMode = MutableStateFlow(
        UiModeScreenState(
            selectedMode = appPreferences.getUiMode()
        )
    )

    /**
     * Eagerly started, so the preference flow is collected for the ViewModel's whole life; a new
     * UiModeStateCombiner is built for each emission.
     */
    val uiState = combine(
        mutableUiMode,
        appPreferences.uiModeFlow()
    ) { state, mode ->

        UiModeStateCombiner().combine(state, mode)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, mutableUiMode.value)

    override fun onAction(action: UiAction): UiAction? {
        when (action) {

            is ModeSelectionAction.ModeSelected -> {
                // The coroutine object is created and invoked at once within viewModelScope.
                viewModelScope.launch { ChangeUiModeThemeCoroutine(this@UiModeScreenViewModel, action.mode)() }
            }

            else -> return action
        }
        // Only the ModeSelected branch reaches here, so null marks it consumed.
        return null
    }
}
