/*
 * Writes a retry error into the shared OTP screen state and, when the error reports a positive
 * attempt limit, passes that limit to a caller-supplied callback.
 */
package auth.otp

import bt.OTPScreenState as OtpScreenState
import auth.errors.RetryException
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ErrorStateUpdater {
    /**
     * Must be assigned before showError runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: MutableStateFlow<OtpScreenState>

    fun showError(exc: RetryException, doCoroutine: (maxAttempts: Int) -> Unit) {
        state.update {
            // Any nonzero attempt count blocks the OTP and disables code input; zero keeps input
            // enabled.
            it.copy(
                state = UiState.Error(exc),
                otpBlocked = exc.attempts != 0,
                codeInPutEnabled = exc.attempts == 0
            )
        }

        if (exc.maxAttempts > 0) {
            doCoroutine(exc.maxAttempts)
        }
    }

}
