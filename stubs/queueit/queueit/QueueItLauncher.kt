/*
 * Stand-in for the Queue-it waiting-room SDK (no registry here serves it), under the package names
 * the app imports it by: only the members the app calls. There is no waiting room to reach from
 * this host, so every event's queue is taken as idle and the visitor passes at once with a queue
 * token (the recent one when the app has it), as the SDK reports for an event without a queue.
 */
package queueit

import android.content.Context
import java.util.UUID
import queueinfo.PassedInfo

/** The SDK's entry point; one instance per process. */
class QueueItCore private constructor() {
    companion object {
        val instance: QueueItCore by lazy { QueueItCore() }
    }
}

/** What the queue shows and allows; the app switches [enabled] off. */
class QueueItOptions {
    var enabled: Boolean = true
}

/** Runs the queue of one event for this visitor and reports the outcome to [callback]. */
class QueueItLauncher(
    val context: Context,
    val queueEventID: String?,
    val callback: QueueListener,
    val queueOptions: QueueItOptions,
) {
    fun launch(recentQueueItToken: String?) {
        callback.onQueueViewWillOpen()
        val token = recentQueueItToken?.takeIf { it.isNotEmpty() } ?: "${queueEventID.orEmpty()}~${UUID.randomUUID()}"
        callback.onQueuePassed(PassedInfo(token))
    }
}
