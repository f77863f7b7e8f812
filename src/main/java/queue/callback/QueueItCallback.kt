/*
 * Receives callbacks from the queue SDK for a single queue and logs them under the "QueueITEngine"
 * tag. The two actions are these: a passed queue sends its token to the engine's action dispatcher
 * as QueuePassed, and a session restart runs the given runner again with the same queueId.
 */
package queue.callback

import queueit.QueueListener
import ge.tnet.superapp.features.queue.engines.QueueItEngine
import timber.log.Timber
import queue.events.QueueEvent
import queueinfo.PassedInfo
import queuesdk.DisabledInfo
import queuesdk.QueueError
import queuesdk.QueueRunner

class QueueItCallback(val engine: QueueItEngine, val queueId: String) : QueueListener() {

    override fun onError(
        error: QueueError,
        description: String?
    ) {
        // The tag applies to the next Timber call only, so it is set again before each log call.
        Timber.tag("QueueITEngine")
        Timber.d("onError $description")
    }

    override fun onQueueViewWillOpen() {}

    override fun onQueueDisabled(queueItEngine: DisabledInfo?) {
        Timber.tag("QueueITEngine")
        Timber.w("onQueueDisabled $queueItEngine")
    }

    override fun onQueueItUnavailable() {}

    override fun onQueuePassed(queueItEngine: PassedInfo) {
        Timber.tag("QueueITEngine")
        val queuePassedInfo = queueItEngine.queueItToken
        Timber.w("onQueuePassed $queuePassedInfo")
        engine.actionDispatcher.dispatch(QueueEvent.QueuePassed(queuePassedInfo))
    }

    override fun onWebViewClosed(p0: String?) {}

    override fun onSessionRestart(queueITEngine: QueueRunner) {
        Timber.tag("QueueITEngine")
        Timber.w("onSessionRestart $queueITEngine")
        // Runs the restarted session with the queueId given to this callback's constructor.
        queueITEngine.run(queueId)
    }
}
