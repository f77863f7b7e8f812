/*
 * Restarts the resend countdown after a retry error, using the delay it was given.
 */
package auth.otp

import auth.errors.RetryException
import ge.tnet.superapp.features.auth.presentation.otp.vm.OTPScreenViewModel

class VerifyEmailRetryCoroutine(
    private val viewModel: OTPScreenViewModel,
    private val delay: Int,
    private val exception: Throwable
) {

    suspend operator fun invoke() {
        // The cast throws unless the exception is a RetryException. Zero attempts marks the first
        // one.
        val isFirstAttempt = (exception as RetryException).attempts == 0
        viewModel.resendHandler.startTimeout(delay, isFirstAttempt)
    }

}
