/*
 * Listens on the action dispatcher for queue launch events meant for the Queue-it engine and
 * starts a Queue-it launcher for them. It registers itself as an interceptor as soon as it is
 * constructed. It consumes matching LaunchQueue actions by returning null and passes every other
 * action through unchanged. Each launch gets its own callback, built with this engine and the
 * event's most recent token.
 */
package ge.tnet.superapp.features.queue.engines

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import android.app.Activity
import android.content.Context
import ge.tnet.superapp.features.queue.models.QueueEngineType
import timber.log.Timber
import queue.callback.QueueItCallback
import queue.events.QueueEvent
import queueit.QueueItCore
import queueit.QueueItLauncher
import queueit.QueueItOptions

/**
 * Intercepts [QueueEvent.LaunchQueue] actions meant for this engine and launches the queue for them.
 */
class QueueItEngine(
    activity: Activity,
    val actionDispatcher: ActionDispatcher
) : QueueManagementEngine() {

    /**
     * The activity is kept as a Context because the launcher needs one.
     */
    private val context: Context = activity

    private val interceptorId = "QueueItEngine"

    init {
        Timber.v("QueueItEngine.init $actionDispatcher")
        // Registration happens in init, so interception starts as soon as the engine is
        // constructed, under the id returned below.
        actionDispatcher.addInterceptor(this)
    }

    override val actionDispatcherInterceptorId: String
        get() = interceptorId

    override fun onAction(action: Action): Action? {
        // Both the event type and the engine type must match. LaunchQueue events addressed to
        // another engine type fall through to the else branch.
        return if(
            action is QueueEvent.LaunchQueue &&
            action.type == QueueEngineType.QUEUE_IT_ENGINE
        ) {
            QueueItCore.instance

            val queueEventID = action.queueEventId

            Timber.tag("QueueITEngine")
            Timber.w("launchQueue $queueEventID")

            val queueOptions =  QueueItOptions().apply {
                this.enabled = false
            }

            val queueToken = action.recentQueueItToken
            // The callback receives a null token as an empty string, while launch() below receives
            // the raw token, which may be null.
            val queueCallback = QueueItCallback(this, queueToken.orEmpty())

             QueueItLauncher(
                 context = context,
                 queueEventID = queueEventID,
                 callback = queueCallback,
                 queueOptions = queueOptions
             ).launch(action.recentQueueItToken)

            // Returning null consumes the event, so no later interceptor sees it.
            null
        } else {
            action
        }
    }
}
