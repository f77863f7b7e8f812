/*
 * Adapts an OutcomeReceiver callback to a coroutine Continuation, resuming it with either the
 * result or the error.
 */
package sdk.compat

import android.os.Build
import android.os.OutcomeReceiver
import androidx.annotation.RequiresApi
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException


/**
 * Extending AtomicBoolean gives a once-only flag. compareAndSet lets only the first callback
 * resume the continuation, so a second onResult or onError is ignored instead of resuming twice.
 */
@RequiresApi(Build.VERSION_CODES.S)
internal class ContinuationOutcomeReceiver<R, E : Throwable>(
    continuation: Continuation<R>
) : OutcomeReceiver<R, E>, AtomicBoolean(false) {

    val continuation: Continuation<R> = continuation

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
