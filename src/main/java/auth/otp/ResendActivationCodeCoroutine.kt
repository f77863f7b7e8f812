/*
 * Asks the repository for a new code for the given identifier. On success it saves the code's
 * expiry time, marks the screen OK and restarts the resend countdown. On failure it picks a
 * countdown or an error state from the exception type.
 */
package auth.otp

import androidx.lifecycle.viewModelScope
import auth.errors.OtpTimeOutException
import auth.errors.RetryException
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.otp.vm.OTPScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import otp.preferences.OTPPreferencesImpl

/** Coroutine that resends an activation code to the given identifier. */
class ResendActivationCodeCoroutine(
    private val viewModel: OTPScreenViewModel,
    private val usernameOrMobile: String
) {

    suspend operator fun invoke() {
        val result = viewModel.repository.requestEmailCode(usernameOrMobile)
        if (result.isSuccess) {
            val expiresIn = result.getOrThrow()
            // expiresIn is in seconds, so 60 puts the expiry 60000 ms after now.
            val expiryTime = System.currentTimeMillis() + expiresIn * 1000
            val localDate = expiryTime

            // Stores the expiry time of the code for this identifier
            val lockoutStore = viewModel.lockoutStore as OTPPreferencesImpl
            // runBlocking waits for the write to finish, so the expiry is stored before state
            // turns OK. The cast above needs lockoutStore to be an OTPPreferencesImpl.
            runBlocking { lockoutStore.setOTPTimeout(usernameOrMobile, localDate) }
            viewModel.state.update { it.copy(state = UiState.OK) }
            viewModel.resendHandler.startTimeout(expiresIn, true)
        }

        // A Result holds either a value or an exception, so only one of the two blocks does
        // anything.
        val exception = result.exceptionOrNull()
        exception?.let { error ->
            when (error) {
                is RetryException -> viewModel.errorHandler.showError(error) { delay ->
                    viewModel.viewModelScope.launch {
                        // The delay comes from the error handler's callback. Zero past attempts
                        // counts as the first attempt.
                        val isFirst = error.attempts == 0
                        viewModel.resendHandler.startTimeout(delay, isFirst)
                    }
                }

                is OtpTimeOutException -> viewModel.resendHandler.startTimeout(error.seconds, true)
                else -> viewModel.state.update { it.copy(state = UiState.Error(error)) }
            }
        }
    }

}
