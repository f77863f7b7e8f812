package timer

import kotlin.math.roundToInt
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

object TimerHandler {
    /**
     * Reports the remaining seconds until [totalMillis] once per second, then calls [onFinished].
     */
    suspend fun tick(totalMillis: Long, onTick: (Long) -> Unit, onFinished: () -> Unit) {
        val startTime = System.currentTimeMillis()  // Capture the start time
        // totalMillis is compared with the wall clock, so it is an end time, not a duration;
        // remaining seconds are re-read from the clock every round.
        val durationMillis = ((totalMillis - startTime) / 1000f).roundToInt() * 1000L
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis)
        if (startTime < totalMillis) {
            onTick(totalSeconds)
            delay(1000)
            tick(totalMillis, onTick, onFinished)
        } else {
            delay(1000)
            onFinished()
        }
    }
}
