/*
 * Coroutine scope that is also AutoCloseable; close cancels the context's Job along with its
 * children, and does nothing when the context holds no Job.
 */
package app.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class CloseableCoroutineScope(coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {

    override val coroutineContext = coroutineContext

    override fun close() {
        coroutineContext[Job]?.cancel()
    }
}
