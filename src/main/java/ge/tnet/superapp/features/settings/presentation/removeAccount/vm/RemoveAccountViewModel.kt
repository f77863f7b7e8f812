/*
 * Looks up the account-removal URL when created and puts it into the screen state, or reports the
 * failure to the error listener. It also handles the three modal actions for this flow: closing,
 * finishing deactivation, and clearing local preferences. Any other action is returned to the
 * caller unhandled.
 */
package ge.tnet.superapp.features.settings.presentation.removeAccount.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import androidx.lifecycle.viewModelScope
import dispatchers.AddressDispatchers as DispatcherProvider
import ge.tnet.superapp.core.ui.models.UiState
import core.error.ErrorListener
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.modal.ModalAction
import preferences.AppPreferences
import removeaccountstate.RemoveAccountScreenState
import app.security.SecurityApi
import app.userprefs.UserPreferencesImpl

class RemoveAccountViewModel(
    actionDispatcher: ActionDispatcher,
    private val appPreferences: AppPreferences,
    private val userPreferences: UserPreferencesImpl,
    private val dispatcherProvider: DispatcherProvider,
    private val securityRepository: SecurityApi,
    private val errorReporter: ErrorListener,
) : SuperViewModel(actionDispatcher) {
    /**
     * loading and url keep their defaults until the lookup succeeds; a failure does not touch this
     * state.
     */
    val uiState = MutableStateFlow(RemoveAccountScreenState())

    init {
        viewModelScope.launch {
            // On success, loading becomes OK and the url is stored in a single copy; on failure
            // the throwable only goes to errorReporter.
            securityRepository.getRemoveAccountUrl()
                .onSuccess { uiState.value = uiState.value.copy(loading = UiState.OK, url = it.url) }
                .onFailure { errorReporter.onError(it) }
        }
    }

    override fun onAction(action: Action): Action? {
        when (action) {
            is ModalAction.CloseModal -> {
                actionDispatcher.dispatch(PopBackStackAction)

            }

            is ModalAction.FinishDeactivation -> {
                // The current screen is popped first, then Home is opened with popUpToRoute set to
                // Home and inclusive set to true.
                actionDispatcher.dispatch(PopBackStackAction)
                actionDispatcher.dispatch(
                    NavigateAction(
                        "Home",
                        popUpToRoute = "Home",
                        inclusive = true
                    )
                )
            }

            is ModalAction.RemoveAccount -> {
                // Both preference stores are cleared in one coroutine, app preferences first; this
                // branch dispatches no navigation.
                viewModelScope.launch {
                    appPreferences.clear()
                    userPreferences.clear()
                }
            }

            else -> return action
        }
        return null
    }

}
