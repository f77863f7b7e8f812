/* Stand-in for the Queue-it SDK (see QueueItLauncher.kt): what a queue reports back. */
package queueit

import queueinfo.PassedInfo
import queuesdk.DisabledInfo
import queuesdk.QueueError
import queuesdk.QueueRunner

abstract class QueueListener {
    abstract fun onQueuePassed(queuePassedInfo: PassedInfo)
    abstract fun onQueueViewWillOpen()
    open fun onUserExited() {}
    abstract fun onQueueDisabled(queueDisabledInfo: DisabledInfo?)
    abstract fun onQueueItUnavailable()
    abstract fun onError(error: QueueError, errorMessage: String?)
    abstract fun onWebViewClosed(url: String?)
    abstract fun onSessionRestart(queueITEngine: QueueRunner)
}
