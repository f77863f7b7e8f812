/*
 * Drives the change-password form, which keeps three password fields, a hint flag and a canProceed
 * flag in uiState. PasswordsInput stores the edited text, clears every error message, then
 * recomputes canProceed. CheckPasswordsMatch compares the new password with its confirmation: on a
 * match it sets Loading, clears error flags and runs ChangePasswordTask on the io dispatcher,
 * which receives this view model; otherwise the mapper's mismatch exception goes to handleError.
 * handleError turns field-specific failures into per-field error flags and messages, and any other
 * failure into a screen-level error.
 */
package ge.tnet.superapp.features.settings.presentation.password.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import androidx.lifecycle.viewModelScope
import app.core.errors.CompositeException
import app.security.SecurityApi
import app.settings.password.PasswordAction
import changepassword.state.ChangePasswordScreenState
import ci0.ChangePasswordTask
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.data.models.ResponseError
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.api.models.changePassword.SettingsExceptionMapper
import ge.tnet.superapp.features.settings.api.models.changePassword.exceptions.ChangePasswordException
import ge.tnet.superapp.features.settings.presentation.password.model.ChangePasswordFieldType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChangePasswordScreenViewModel(
    actionDispatcher: ActionDispatcher,
    val securityRepository: SecurityApi,
    private val dispatchers: AddressDispatchers,
    private val exceptionMapper: SettingsExceptionMapper
) : SuperViewModel(actionDispatcher) {

    val uiState = MutableStateFlow(ChangePasswordScreenState())

    init {
        // Sets the screen state to OK at construction, whatever ChangePasswordScreenState starts
        // with.
        uiState.update { it.copy(state = UiState.OK) }
    }

    /**
     * ChangePasswordException is routed by its field, CompositeException recurses over each
     * contained exception so several field errors can mark their fields in one pass, and any other
     * throwable only sets a screen-level Error without touching the fields.
     */
    fun handleError(error: Throwable) {
        when (error) {
            is ChangePasswordException -> {
                uiState.update { current ->
                    current.run {
                        when (error.field) {
                            // Flags the current-password field and masks its text; its message is
                            // replaced only when the error's field equals the field model's own
                            // field, otherwise the old message stays. Setting
                            // hidePasswordHintMessage to false shows the hint again.
                            ResponseError.ErrorField.current_password -> copy(
                                currentPassword = currentPassword.copy(
                                    isError = true,
                                    errorMessage = if (error.field == currentPassword.field) error.message else currentPassword.errorMessage,
                                    passwordVisible = false
                                ),
                                hidePasswordHintMessage = false
                            )

                            // Same handling as above, applied to the new-password field.
                            ResponseError.ErrorField.password -> copy(
                                password = password.copy(
                                    isError = true,
                                    errorMessage = if (error.field == password.field) error.message else password.errorMessage,
                                    passwordVisible = false
                                ),
                                hidePasswordHintMessage = false
                            )

                            // Same handling as above, applied to the confirmation field.
                            ResponseError.ErrorField.password_confirmation -> copy(
                                confirmPassword = confirmPassword.copy(
                                    isError = true,
                                    errorMessage = if (error.field == confirmPassword.field) error.message else confirmPassword.errorMessage,
                                    passwordVisible = false
                                ),
                                hidePasswordHintMessage = false
                            )

                            else -> {
                                // A ChangePasswordException naming any other field opens
                                // ErrorScreen and sets a screen-level Error.
                                actionDispatcher.dispatch(NavigateAction("ErrorScreen"))
                                copy(
                                    state = UiState.Error(error),
                                    hidePasswordHintMessage = false
                                )
                            }
                        }
                    }
                }
            }

            is CompositeException -> error.exceptions.forEach { exception ->
                handleError(exception)
            }

            else -> uiState.update { it.copy(state = UiState.Error(error)) }
        }
    }

    override fun onAction(action: Action): Action? {
        when (action) {
            is PasswordAction.CheckPasswordsMatch -> {
                // The match is checked on this snapshot; ChangePasswordTask reads the texts it sends
                // from the state when it runs.
                with(uiState.value) {
                    // Only equality is checked here; length and non-empty rules live in
                    // canProceed.
                    if (password.text == confirmPassword.text) {
                        uiState.update {
                            // Clears isError on all three fields but leaves their errorMessage
                            // values as they are.
                            it.copy(
                                state = UiState.Loading,
                                currentPassword = it.currentPassword.copy(isError = false),
                                password = it.password.copy(isError = false),
                                confirmPassword = it.confirmPassword.copy(isError = false)
                            )
                        }
                        // Success opens the success screen (ci0/ChangePasswordTask); a failure goes to handleError.
                        viewModelScope.launch(dispatchers.io) { ChangePasswordTask(this@ChangePasswordScreenViewModel).run() }
                    } else {
                        // The mismatch goes through the same path as submission errors, so it is
                        // shown the way handleError shows that exception type.
                        handleError(
                            exceptionMapper.passwordsDoNotMatch()
                        )
                    }
                }
            }

            is PasswordAction.PasswordsInput -> {
                // Typing replaces only the edited field's text, but it clears errorMessage on all
                // three fields and hides the hint; isError flags are left unchanged.
                val newPassword = action.password
                uiState.update { current ->
                    current.run {
                        when (action.type) {
                            ChangePasswordFieldType.CURRENT -> {
                                copy(
                                    currentPassword = currentPassword.copy(text = newPassword, errorMessage = null),
                                    password = password.copy(errorMessage = null),
                                    confirmPassword = confirmPassword.copy(errorMessage = null),
                                    hidePasswordHintMessage = true
                                )
                            }

                            ChangePasswordFieldType.PRIMARY -> {
                                copy(
                                    currentPassword = currentPassword.copy(errorMessage = null),
                                    password = password.copy(text = newPassword, errorMessage = null),
                                    confirmPassword = confirmPassword.copy(errorMessage = null),
                                    hidePasswordHintMessage = true
                                )
                            }

                            ChangePasswordFieldType.SECONDARY -> {
                                copy(
                                    currentPassword = currentPassword.copy(errorMessage = null),
                                    password = password.copy(errorMessage = null),
                                    confirmPassword = confirmPassword.copy(text = newPassword, errorMessage = null),
                                    hidePasswordHintMessage = true
                                )
                            }
                        }
                    }
                }
                // Runs as a second update so canProceed reads the text just stored. For example,
                // password "abcdefgh" (8) with confirmation "abcdefg" (7) gives false; both at 8
                // or more with a non-empty current password gives true. Equality is not part of
                // this check.
                uiState.update { current ->
                    current.run {
                        copy(
                            canProceed = password.text.length >= 8
                                    && confirmPassword.text.length >= 8
                                    && currentPassword.text.isNotEmpty()
                        )
                    }
                }
            }

            else -> return action
        }
        // Returning null marks the action as consumed; unmatched actions were already returned by
        // the else branch.
        return null
    }
}
