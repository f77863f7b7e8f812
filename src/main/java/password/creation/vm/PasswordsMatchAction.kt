/*
 * Runs after both password fields match and chooses the next step by the screen's flow type. For a
 * password reset, it shows loading, sends the reset through the repository on the io dispatcher,
 * and on success restores the fields and navigates to the success screen. Any other flow goes
 * straight to profile registration and carries the entered passwords in the route. Both branches
 * read password, confirmPassword and flowType from the view model's shared uiState when they run,
 * so they use the values current at that moment.
 */
package password.creation.vm

import androidx.lifecycle.viewModelScope
import app.navigation3.ProfileRegistrationRoutes
import app.navigation3.profileRegistrationRoute
import app.successscreen.SuccessScreenArgs
import app.successscreen.buildRoute
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.password.creation.vm.PasswordCreationScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PasswordsMatchAction(
    private val viewModel: PasswordCreationScreenViewModel,
) {

    suspend operator fun invoke() {
        // Only PASSWORD_RESET makes a network call, and every other flow type takes the else
        // branch.
        when (viewModel.uiState.value.flowType) {
            FlowType.PASSWORD_RESET -> {
                viewModel.uiState.update {
                    it.copy(
                        state = UiState.Loading,
                    )
                }

                // Failures end up in the change-password error handler
                viewModel.viewModelScope.launch(viewModel.dispatchers.io + viewModel.changePasswordErrorHandler) {
                    // getOrThrow turns a failed Result into an exception, so the error handler
                    // attached to this launch sets the error state.
                    val isSuccess = viewModel.repository.signInWithPhone(
                        identifierBase64 = viewModel.initialParams.email,
                        newPassword = viewModel.uiState.value.password,
                        repeatPassword = viewModel.uiState.value.confirmPassword,
                        code = viewModel.initialParams.otpCode,
                    ).getOrThrow()

                    // A successful call that returns false is also treated as a failure, so the
                    // screen shows an error instead of navigating.
                    if (!isSuccess) throw Throwable("Reset failed")

                    // Clear the loading state and re-enable the fields
                    viewModel.uiState.update {
                        it.copy(
                            state = UiState.OK,
                            passwordInputEnabled = true,
                            confirmPasswordInputEnabled = true,
                        )
                    }

                    // Navigation starts in a separate coroutine on viewModelScope's own
                    // dispatcher, not in the io context above.
                    viewModel.viewModelScope.launch {
                        viewModel.actionDispatcher.dispatch(
                            NavigateAction(
                                SuccessScreenArgs.Defaults.buildRoute(
                                    username = viewModel.initialParams.email,
                                    flowType = FlowType.PASSWORD_RESET.ordinal,
                                    destination = viewModel.initialParams.destination,
                                    popUpToRoute = viewModel.initialParams.popUpToRoute,
                                ),
                                singleTop = true,
                            )
                        )
                    }
                }
            }
            else -> {
                // No loading state is shown here, because this branch makes no network request.
                viewModel.uiState.update {
                    it.copy(
                        state = UiState.OK,
                    )
                }

                viewModel.viewModelScope.launch {
                    // The state is read again inside the coroutine, so it holds whatever password
                    // values are current when this coroutine runs.
                    val uiState = viewModel.uiState.value

                    viewModel.actionDispatcher.dispatch(
                        NavigateAction(
                            ProfileRegistrationRoutes.profileRegistrationRoute(
                                flowType = uiState.flowType.ordinal,
                                email = viewModel.initialParams.email,
                                password = uiState.password,
                                passwordRepeat = uiState.confirmPassword,
                                destination = viewModel.initialParams.destination,
                                popUpToRoute = viewModel.initialParams.popUpToRoute,
                            ),
                        )
                    )
                }
            }
        }
    }

}
