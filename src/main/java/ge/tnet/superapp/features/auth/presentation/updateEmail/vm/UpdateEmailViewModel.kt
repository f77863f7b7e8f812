/*
 * Keeps the state of the screen where a user enters a new email, built from navigation arguments,
 * and reacts to dispatched actions. Typing stores the text and records whether it passes the email
 * check. Submitting reports an analytics event, switches the screen to loading and runs
 * CheckNewIdentifierContinuation with this ViewModel in viewModelScope. Because it receives the
 * whole ViewModel, the continuation can reach its public repository, arguments and state.
 */
package ge.tnet.superapp.features.auth.presentation.updateEmail.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import analytics2.AnalyticsHolder as Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import user.update.UpdateEmailScreenArgs
import flow.FlowAction
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.InputState
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth.api.AuthApi
import email.update.UpdateEmailScreenState
import auth.updateemail.coroutines.CheckNewIdentifierContinuation
import common.CommonUtils

class UpdateEmailViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val repository: AuthApi,
    private val analytics: Analytics
) : SuperViewModel(actionDispatcher) {

    /**
     * Each argument is read from the saved state and URL-decoded, and a missing key becomes an
     * empty string, so none of the four fields is ever null.
     */
    val arguments = UpdateEmailScreenArgs(
        userIdentifier = savedStateHandle.get<String>("userIdentifier")?.let { it.decodeUrlArgument() } ?: "",
        mergeToken = savedStateHandle.get<String>("mergeToken")?.let { it.decodeUrlArgument() } ?: "",
        password = savedStateHandle.get<String>("password")?.let { it.decodeUrlArgument() } ?: "",
        destination = savedStateHandle.get<String>("destination")?.let { it.decodeUrlArgument() } ?: "",
    )
    /**
     * The screen starts with empty input, an OK status and canProceed false, which stays false
     * until a ChangeEmail action carries an address that passes the check.
     */
    val state = MutableStateFlow(
        UpdateEmailScreenState(
            userIdentifier = arguments.userIdentifier,
            newEmail = InputState.Text(),
            uiState = UiState.OK,
            canProceed = false
        )
    )

    init {
        analytics.analyticsReporter.trackEvent("onboarding: email change", null)
    }

    override fun onAction(action: Action): Action? {
        when (action) {
            is FlowAction.ProceedFlow -> {
                analytics.analyticsReporter.trackEvent("onboarding: email change submit", null)
                // Loading is set before the coroutine starts, so progress shows while the
                // continuation runs.
                state.update { it.copy(uiState = UiState.Loading) }
                viewModelScope.launch {
                    CheckNewIdentifierContinuation(this@UpdateEmailViewModel)()
                }
            }

            is FlowAction.ChangeEmail -> state.update {
                it.copy(
                    newEmail = it.newEmail.copy(text = action.email),
                    canProceed = CommonUtils.isValidEmail(action.email, false)
                )
            }

            else -> return action
        }
        // Handled actions return null, and any other action is returned unchanged.
        return null
    }
}
