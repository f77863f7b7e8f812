/*
 * Holds the latest value of one constraint and its listeners under a single lock; subclasses start
 * and stop tracking and feed new values into updateState, which notifies listeners on the
 * executor.
 */
package constraints2

import android.content.Context
import constraints.ConstraintController
import executors.TaskExecutor
import executors.WorkManagerTaskExecutor
import solmetor.ConstraintListener

/**
 * Keeps track of a specific constraint and informs its [ConstraintListener]s.
 *
 * @param T type of constraint
 */
internal abstract class ConstraintTracker<T>(
    context: Context,
    taskExecutor: WorkManagerTaskExecutor,
) {

    val taskExecutor: TaskExecutor = taskExecutor
    val appContext: Context = context.applicationContext
    val lock = Any() // protects listeners and state

    val listeners = LinkedHashSet<ConstraintListener<T>>()
    var state: T? = null

    abstract fun startTracking()

    abstract fun stopTracking()

    abstract fun readState() : T

    fun removeListener(listener: ConstraintController<T>) {
        synchronized(lock) {
            // stopTracking runs only when the removal actually took a listener out and left the
            // set empty; removing an unknown listener changes nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking()
            }
        }
    }

    fun updateState(newState: T) {
        synchronized(lock) {
            // A repeat of the stored value, such as false followed by false, is dropped; only a
            // differing value is stored and sent.
            if (
                state == null || state != newState
            ) {
                state = newState
                // This snapshot is taken under the lock, so callbacks that run later on the
                // executor see this exact set even if listeners change meanwhile.
                val currentListeners = listeners.toList()
                (taskExecutor as WorkManagerTaskExecutor).c.execute { currentListeners.forEach { it.onConstraintChanged(newState) } }
            }
        }
    }
}
