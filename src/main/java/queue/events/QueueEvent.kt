/*
 * Queue actions with fixed actionIds: one launches a queue with an engine type and optional
 * tokens, and one reports a passed queue token.
 */
package queue.events

import app.ui.action2.Action
import ge.tnet.superapp.features.queue.models.QueueEngineType

sealed class QueueEvent(actionId: String?): Action(actionId) {
    data class LaunchQueue(
        val type: QueueEngineType,
        val queueEventId: String?,
        val recentQueueItToken: String?
    ): QueueEvent("LaunchQueue")
    data class QueuePassed(val queueItToken: String): QueueEvent("QueuePassed") {
        /**
         * Replaces the generated data-class string, so the label reads QueueItPassed rather than
         * QueuePassed.
         */
        override fun toString(): String = "QueueItPassed(queueItToken=$queueItToken)"
    }
}
