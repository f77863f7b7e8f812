package countdown

import kotlinx.coroutines.delay

/** A countdown of a duration: the seconds left once a second, then the finish. */
object CountdownTimer {
    suspend fun start(totalDurationMs: Long, onProgress: (Long) -> Unit, onFinish: () -> Unit) {
        var left = totalDurationMs / 1000
        while (left > 0) {
            onProgress(left)
            delay(1000)
            left--
        }
        onFinish()
    }
}
