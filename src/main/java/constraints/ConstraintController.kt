/*
 * Links one constraint tracker to the work specs that need its constraint. replaceWorkSpecs
 * filters specs with hasConstraint and registers this controller with the tracker, or unregisters
 * it. Tracker callbacks go through onConstraintChanged into latestValue. notifyListener then
 * reports the matching specs to the single listener as met or not met. Set listener before
 * replaceWorkSpecs, or the reports are skipped.
 */
package constraints

import constraints2.ConstraintTag
import constraints2.ConstraintTracker
import androidx.work.Logger
import solmetor.ConstraintCallback
import workmodel.WorkSpec

abstract class ConstraintController<T> internal constructor(
    val tracker: ConstraintTracker<T?>
) :
    ConstraintCallback<T?> {
    /**
     * Holds the specs from the last replaceWorkSpecs call that have this constraint.
     * matchingWorkSpecIds keeps their ids in the same order.
     */
    val matchingWorkSpecs = ArrayList<WorkSpec>()
    val matchingWorkSpecIds = ArrayList<String>()
    /**
     * Holds the last value the tracker pushed. It stays null until the first callback, and null
     * counts as not met.
     */
    var latestValue: T? = null
    var listener: ConstraintListener? = null

    abstract fun hasConstraint(workSpec: WorkSpec): Boolean
    abstract fun isConstrained(value: T?): Boolean

    fun replaceWorkSpecs(workSpecs: Collection<WorkSpec>) {
        matchingWorkSpecs.clear()
        matchingWorkSpecIds.clear()
        for (workSpec in workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingWorkSpecs.add(workSpec)
            }
        }
        for (i in matchingWorkSpecs.indices) {
            matchingWorkSpecIds.add(matchingWorkSpecs[i].id)
        }
        // With no matching specs, this controller stops listening to the tracker.
        if (matchingWorkSpecs.isEmpty()) {
            tracker.removeListener(this)
        } else {
            // The first registered listener reads the initial state and starts the tracking
            synchronized(tracker.lock) {
                // Nothing below runs when add returns false, so a repeat registration does not
                // re-read the system state.
                if (tracker.listeners.add(this)) {
                    if (tracker.listeners.size == 1) {
                        tracker.currentState = tracker.readSystemState()
                        Logger.get().debug(
                            ConstraintTag.TAG,
                            "${tracker.javaClass.simpleName}: initial state = ${tracker.currentState}"
                        )
                        tracker.startTracking()
                    }
                    // Seeds latestValue from the tracker's current state, so a new registration
                    // does not wait for the next change.
                    onConstraintChanged(tracker.currentState)
                }
            }
        }
        // Reports the new work list even when nothing was registered. After a new registration,
        // the listener also gets the report that onConstraintChanged already sent.
        notifyListener(listener, latestValue)
    }

    override fun onConstraintChanged(value: T?) {
        latestValue = value
        notifyListener(listener, latestValue)
    }

    fun notifyListener(
        listener: ConstraintListener?,
        value: T?
    ) {
        if (matchingWorkSpecs.isEmpty() || listener == null) {
            return
        }
        // A null value counts as not met. For example, a charging value of false makes
        // isConstrained true, so onConstraintsNotMet gets the whole list.
        if (value == null || isConstrained(value)) {
            listener.onConstraintsNotMet(matchingWorkSpecs)
        } else {
            listener.onConstraintsMet(matchingWorkSpecs)
        }
    }

    interface ConstraintListener {
        fun onConstraintsMet(workSpecs: List<WorkSpec>)
        fun onConstraintsNotMet(workSpecs: List<WorkSpec>)
    }
}
