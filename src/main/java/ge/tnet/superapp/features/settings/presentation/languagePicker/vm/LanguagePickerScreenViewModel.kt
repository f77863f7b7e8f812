/*
 * Holds the language picker's state and handles language selection. The state starts from the
 * stored language and is rebuilt each time appPreferences.languageFlow emits. It is shared eagerly
 * in viewModelScope. A Select event starts the language change, evicts every entry in the retro
 * cache, dispatches a loading event and dismisses the screen.
 */
package ge.tnet.superapp.features.settings.presentation.languagePicker.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import preferences.AppPreferences
import localization.LanguageManager
import retrocache.RetroCacheManager
import languagestate.LanguageState
import androidx.lifecycle.viewModelScope

class LanguagePickerScreenViewModel(
    actionDispatcher: ActionDispatcher,
    val appPreferences: AppPreferences,
    val languageManager: LanguageManager,
    val retroCacheManager: RetroCacheManager,
) : SuperViewModel(actionDispatcher) {

    private val initialState =
        LanguageState(uiState = UiState.OK, selectedLanguage = appPreferences.language)

    /**
     * The MutableStateFlow is never written to, so uiState always stays OK. Only selectedLanguage
     * follows the preference flow.
     */
    val state: StateFlow<LanguageState> =
        MutableStateFlow(initialState).combine(
            appPreferences.languageFlow()
        ) { state, language ->
            LanguageState(
                uiState = state.uiState,
                selectedLanguage = language
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, initialState)


    override fun onAction(action: Action): Action? {
        when (action) {
            is languagepicker.Event.Select -> {
                // changeLanguage runs in a launched coroutine, so the eviction, loading and
                // dismiss below can run before it finishes.
                viewModelScope.launch {
                    languageManager.changeLanguage(action.language)
                }
                retroCacheManager.cache.evictAll()
                actionDispatcher.dispatch(loading.Event.Loading(true))
                actionDispatcher.dispatch(navigation.Event.Dismiss)
                // Returning null consumes the Select event.
                return null
            }

            else -> return action
        }
    }
}
