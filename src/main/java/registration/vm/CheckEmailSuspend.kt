/*
 * Requests a phone code for the email in the view model state and updates the registration screen
 * from the result. On success it navigates to password creation, passing the email and the args'
 * destination and popUpTo route, then marks the state OK. On failure it stores the error. Both
 * paths re-enable the email input.
 */
package registration.vm

import app.ui.action2.NavigateAction
import androidx.lifecycle.viewModelScope
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.registration.vm.RegistrationScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import passwordcreation.PasswordCreationDefaultsHolder
import passwordcreation.buildRoute

suspend fun RegistrationScreenViewModel.checkEmailSuspend() {
    repository.requestPhoneCode(state.value.email)
        .fold(
            onSuccess = {
                viewModelScope.launch {
                    // The dispatch runs in a coroutine launched in viewModelScope, so the state
                    // change below does not wait for it.
                    actionDispatcher.dispatch(
                        NavigateAction(
                            PasswordCreationDefaultsHolder.PasswordCreationDefaults.buildRoute(
                                email = state.value.email,
                                destination = args.destination,
                                popUpToRoute = args.popUpToRoute,
                            ),
                        ),
                    )
                }
                state.value = state.value.copy(
                    state = UiState.OK,
                    emailInputEnabled = true,
                )
            },
            onFailure = { error ->
                state.update {
                    it.copy(
                        state = UiState.Error(error),
                        emailInputEnabled = true,
                    )
                }
            },
        )
}
