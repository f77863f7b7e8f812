package util.tasks

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends current coroutine until the task is completed.
 * @throws Exception when task fails.
 * @throws CancellationException when task is cancelled.
 */

suspend fun <TResult> Task<TResult>.await(): TResult {
    // Fast path
    if (isComplete) {
        // Same order as ContinuationListener: failure wins over cancellation.
        val e = exception
        if (e != null) {
            throw e
        }
        if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        }
        @Suppress("UNCHECKED_CAST")
        return result as TResult
    }

    // The listener runs on the completing thread, and cancelling the coroutine leaves the task
    // running.
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor, ContinuationListener(cont))
    }
}
