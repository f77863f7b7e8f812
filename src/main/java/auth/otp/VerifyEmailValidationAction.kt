/*
 * Verifies an email using the view model's merge token. On success it completes the auth flow with
 * the response data. On a RetryException it lets the error updater set state, and the updater may
 * start a retry coroutine in viewModelScope. Any other failure is stored as the UI error.
 */
package auth.otp

import auth.errors.RetryException
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.otp.vm.OTPScreenViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update

suspend fun OTPScreenViewModel.verifyEmailValidationAction(email: String) {
    // Requires mergeToken to be set; a null value throws NullPointerException here.
    val emailResult = repository.verifyEmailValidation(email, state.value.mergeToken!!)

    emailResult.onSuccess { response ->
        completeFlow(
            flowType = FlowType.AUTH,
            fromProfileEdit = false,
            actionEnum = response.next_action,
            mergeInformation = response.account_merging,
            userInfo = response.user_info,
            sessionInfo = response.session
        )
    }

    val exc = emailResult.exceptionOrNull()
    if (exc != null) {
        if (exc is RetryException) {
            errorHandler.showError(exc) { maxAttempts ->
                viewModelScope.launch {
                    // Only runs when the exception's maxAttempts is above zero, as
                    // ErrorStateUpdater checks.
                    VerifyEmailRetryCoroutine(this@verifyEmailValidationAction, maxAttempts, exc)()
                }
            }
        } else {
            state.update {
                it.copy(
                    state = UiState.Error(exc)
                )
            }
        }
    }
}
