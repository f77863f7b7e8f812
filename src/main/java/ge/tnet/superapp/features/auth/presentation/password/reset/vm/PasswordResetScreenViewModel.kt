/*
 * Backs the password reset screen by decoding navigation arguments into navArgs, which seed a
 * MutableStateFlow state. onAction updates that state as the user types, or hands work to
 * RequestOtpCodeAction when the user proceeds. navArgs is declared above init so it is ready when
 * init builds uiState.
 */
package ge.tnet.superapp.features.auth.presentation.password.reset.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.api.AuthApi
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.InputState
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth.passwordreset.RequestOtpCodeAction
import ui.action.ScreenAction
import passwordreset.PasswordResetScreenArgs
import auth.passwordreset.state.PasswordResetScreenState
import dispatchers.AddressDispatchers
import validators.isValidEmail

class PasswordResetScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    private val eventFlow: AddressDispatchers,
    val repository: AuthApi,
) : SuperViewModel(actionDispatcher) {

    val uiState: MutableStateFlow<PasswordResetScreenState>

    val navArgs = PasswordResetScreenArgs(
        userIdentifier = savedStateHandle.get<String>("userIdentifier")?.let { it.decodeUrlArgument() } ?: "",
        destination = savedStateHandle.get<String>("destination")?.let { it.decodeUrlArgument() } ?: "",
        popUpToRoute = savedStateHandle.get<String>("popUpToRoute")?.let { it.decodeUrlArgument() } ?: "",
    )

    init {
        uiState = MutableStateFlow(
            PasswordResetScreenState(
                identifier = navArgs.userIdentifier,
                shouldShowBottomSheet = false,
                userIdentifierState = InputState.Text(
                    text = if (
                        navArgs.userIdentifier.isValidEmail(false)
                    ) navArgs.userIdentifier else ""
                ),
                canProceed = navArgs.userIdentifier.isValidEmail(false),
                uiState = UiState.OK,
            )
        )
    }

    /**
     * Handled actions return null, and any other action is returned unchanged.
     */
    override fun onAction(action: Action):Action? {
        when (action) {
            is ScreenAction.ProceedFlow -> {
                // Loading is set before the coroutine starts on eventFlow.io, so the screen shows
                // it while RequestOtpCodeAction runs.
                uiState.update { it.copy(uiState = UiState.Loading) }
                viewModelScope.launch(eventFlow.io) {
                    RequestOtpCodeAction(this@PasswordResetScreenViewModel)()
                }
            }

            is ScreenAction.ActionTextInputChanged -> uiState.update {
                // canProceed is recomputed from the new text on every change, and any error
                // message on the field is cleared.
                it.copy(
                    canProceed = action.text.isValidEmail(false),
                    userIdentifierState = it.userIdentifierState.copy(text = action.text, errorMessage = null),
                )
            }

            else -> return action
        }
        return null
    }

}
