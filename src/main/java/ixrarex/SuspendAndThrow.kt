package ixrarex

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun Exception.suspendAndThrow() {
    // Suspends, then resumes the caller with this exception from a task on the default dispatcher.
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            // intercepted() routes the resumption through the caller's own dispatcher.
            continuation.intercepted().resumeWithException(this@suspendAndThrow)
        })
        // Always suspends first; the exception surfaces only after the dispatched task runs.
        COROUTINE_SUSPENDED
    }
}
