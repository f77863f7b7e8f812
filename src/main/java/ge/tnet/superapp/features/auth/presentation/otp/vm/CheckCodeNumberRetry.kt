/*
 * Starts the view model's resend countdown for code seconds, flagging a first attempt when the
 * RetryException reports zero attempts; error must be that type or the cast throws.
 */
package ge.tnet.superapp.features.auth.presentation.otp.vm

import auth.errors.RetryException

class CheckCodeNumberRetry(
    private val viewModel: OTPScreenViewModel,
    private val code: Int,
    private val error: Throwable,
) {
    suspend operator fun invoke() {

        val resendHandler = viewModel.resendHandler
        val firstAttempt = (error as RetryException).attempts == 0
        resendHandler.startTimeout(
            seconds = code,
            firstAttempt = firstAttempt,
        )
    }
}
