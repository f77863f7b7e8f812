/*
 * Updates the countdown in the screen state on each tick with the seconds left and their formatted
 * text. The countdown is marked dangerous below one minute, so 59 seconds is dangerous and 60 is
 * not.
 */
package ge.tnet.superapp.features.checkout.presentation.vm

import kotlinx.coroutines.flow.update
import timeformat.formatTimer
import timer.TimerDuration

internal class TimerTickCallback(
    private val model: CheckoutScreenViewModel
) : (Long) -> Unit {
    override operator fun invoke(secondsLeft: Long) {
        model.uiState.update { oldState ->
            oldState.copy(
                timerDuration = TimerDuration(
                    timeInSeconds = secondsLeft,
                    displayValue = formatTimer(secondsLeft),
                    isDangerous = secondsLeft < 60,
                )
            )
        }
    }
}
