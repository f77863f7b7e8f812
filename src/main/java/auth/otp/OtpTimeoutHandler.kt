/*
 * Runs the OTP resend countdown on the shared screen state. startTimeout stores an absolute retry
 * time and blocking flags, then starts tick if no countdown is active. tick recomputes the
 * remaining seconds once per second until that time passes, then enables resend. The state field
 * must be assigned before either call.
 */
package auth.otp

import bt.OTPScreenState as OtpScreenState
import app.ui.nodes.StringResources
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class OtpTimeoutHandler {
    lateinit var state: MutableStateFlow<OtpScreenState>

    /**
     * Shared by every startTimeout call, so calls to startTimeout must not overlap.
     */
    private val calendar = Calendar.getInstance()

    suspend fun startTimeout(seconds: Int, firstAttempt: Boolean) {
        val curDate = Date()
        calendar.setTime(curDate)
        calendar.add(Calendar.SECOND, seconds)

        state.update {
            it.copy(
                state = UiState.OK,
                nextResendRetryInDate = calendar.time.time,
                otpBlocked = !firstAttempt,
                codeInPutEnabled = firstAttempt
            )
        }

        // A nonzero value means a tick loop is already running; it reads the new retry date on its
        // next pass, so no second loop starts.
        if (state.value.nextResendRetryInSeconds == 0) {
            tick()
        }
    }

    // Counts down once per second until the retry date is reached
    suspend fun tick() {
        val now = Calendar.getInstance().time
        val reTryDate = Date(state.value.nextResendRetryInDate)

        // Rounds to whole seconds: 2400 ms becomes 2000 ms (2 s), and 2600 ms becomes 3000 ms (3
        // s).
        val diffMillis = ((reTryDate.time - now.time) / 1000.0f).roundToInt() * 1000L
        val diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diffMillis)

        // Once the time is reached, resend is enabled and the OTP stays blocked.
        if (now >= reTryDate) {
            state.update {
                it.copy(
                    nextResendRetryInSeconds = 0,
                    resendEnabled = true,
                    otpBlocked = true
                )
            }
        } else {
            state.update {
                it.copy(
                    nextResendRetryInSeconds = diffSeconds.toInt(),
                    nextResendRetryInSecondsFormatted = StringResources.formatSeconds(diffSeconds),
                    resendEnabled = false
                )
            }
            delay(1000)
            // The recursion stops only through the branch above, once the retry time has passed.
            tick()
        }
    }
}
