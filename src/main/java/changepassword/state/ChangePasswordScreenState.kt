/*
 * Holds the change-password form state: three password inputs, each tied to a ResponseError field
 * so server errors can land on the matching input, plus a proceed flag and hint visibility.
 * Defaults give an idle form with proceed off.
 */
package changepassword.state

import ge.tnet.superapp.core.data.models.ResponseError
import ge.tnet.superapp.core.ui.models.InputState
import ge.tnet.superapp.core.ui.models.UiState

data class ChangePasswordScreenState(
    val state: UiState = UiState.OK,
    val currentPassword: InputState.Password = InputState.Password(
        field = ResponseError.ErrorField.current_password
    ),
    val password: InputState.Password = InputState.Password(field = ResponseError.ErrorField.password),
    val confirmPassword: InputState.Password = InputState.Password(field = ResponseError.ErrorField.password_confirmation),
    val canProceed: Boolean = false,
    val hidePasswordHintMessage: Boolean = true,
)
