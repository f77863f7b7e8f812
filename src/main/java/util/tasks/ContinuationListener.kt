package util.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * An implementation of [OnCompleteListener] that resumes the given continuation with the task's outcome.
 */

class ContinuationListener<TResult>(val continuation: CancellableContinuation<TResult>) :
    OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        val exception = task.exception
        // Exception is checked before isCanceled, so a failed task always resumes with its
        // exception.
        if (exception != null) {
            // Task failed. Resume with exception indicating the failure.
            continuation.resumeWithException(exception)
        } else {
            // Task finished without an exception: either cancelled or successful
            if (task.isCanceled) {
                // A null cause makes the awaiting coroutine fail with a plain
                // CancellationException.
                continuation.cancel(null)
            } else {
                // The cast is unchecked, so a null result passes through when TResult is nullable.
                @Suppress("UNCHECKED_CAST")
                continuation.resume(task.result as TResult)
            }
        }
    }
}
