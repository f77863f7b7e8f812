/*
 * Submits a password change using the current, new and confirmation texts held in the view model's
 * state, then updates that state from the outcome. On success, every field is hidden again and the
 * state is set to OK, and a true result flag launches the redirect to the success screen. On
 * failure, the hint is shown again and the error is passed to the view model.
 */
package ci0

import androidx.lifecycle.viewModelScope
import changepassword.state.ChangePasswordScreenState
import ge.tnet.superapp.features.settings.presentation.password.vm.ChangePasswordScreenViewModel
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.launch

class ChangePasswordTask(private val model: ChangePasswordScreenViewModel) {

  suspend fun run() {
    val api = model.securityRepository
    val uiState = model.uiState
    // Each read casts the state, so any other state type throws ClassCastException.
    val current = (uiState.value as ChangePasswordScreenState).currentPassword.text
    val newPassword = (uiState.value as ChangePasswordScreenState).password.text
    val confirm = (uiState.value as ChangePasswordScreenState).confirmPassword.text
    val result = api.changePassword(
      current, newPassword, confirm
    )

    if (result.isSuccess) {
      with(result.getOrNull()!!) {
        // Retry loop: compareAndSet fails if the state changed after it was read, and the copy is
        // then reapplied to the newer value.
        while (true) {
          val value = uiState.value
          if (uiState.compareAndSet(
              value,
              (value as ChangePasswordScreenState).copy(
                state = UiState.OK,
                currentPassword = value.currentPassword.copy(passwordVisible = false),
                password = value.password.copy(passwordVisible = false),
                confirmPassword = value.confirmPassword.copy(passwordVisible = false)
              )
            )
          ) {
            break
          }
        }
        if (this.result) {
          model.viewModelScope.launch { RedirectToSuccessTask(model).run() }
        }
      }
    }

    // Runs only on failure. The hint is shown again before handleError gets the exception.
    result.exceptionOrNull()?.let {
      while (true) {
        val value = uiState.value
        if (uiState.compareAndSet(
            value, (value as ChangePasswordScreenState).copy(
              hidePasswordHintMessage = false
            )
          )
        ) {
          break
        }
      }
      model.handleError(it)
    }
  }
}
