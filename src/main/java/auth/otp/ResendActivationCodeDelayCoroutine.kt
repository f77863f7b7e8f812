/*
 * Turns the time left before the target into whole seconds and restarts the resend countdown with
 * it.
 */
package auth.otp

import ge.tnet.superapp.features.auth.presentation.otp.vm.OTPScreenViewModel
import java.util.concurrent.TimeUnit

class ResendActivationCodeDelayCoroutine(
    private val targetTime: Long,
    private val currentTime: Long,
    private val viewModel: OTPScreenViewModel
) {

    suspend operator fun invoke() {
        // Conversion truncates, so 2500 ms gives 2 seconds.
        val delayTime = TimeUnit.MILLISECONDS.toSeconds(
            targetTime - currentTime
        )
        viewModel.resendHandler.startTimeout(delayTime.toInt(), true)
    }

}
