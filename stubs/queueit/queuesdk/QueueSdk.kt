/* Stand-in for the Queue-it SDK (see ../queueit/QueueItLauncher.kt): the other outcomes of a queue. */
package queuesdk

/** Why the queue failed. */
enum class QueueError { NO_CONNECTION, INVALID_RESPONSE, UNKNOWN }

/** A disabled queue's token, if it gave one. */
class DisabledInfo(val queueItToken: String?)

/** Runs an event's queue again (after a session restart). */
fun interface QueueRunner {
    fun run(queueId: String)
}
