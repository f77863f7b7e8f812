/*
 * Applies the battery-not-low requirement: a tracked false counts as constrained, and
 * notifyListener never passes null to isConstrained.
 */
package constraints

import constraints2.BatteryNotLowTracker
import workmodel.WorkSpec

class BatteryNotLowConstraintController internal constructor(tracker: BatteryNotLowTracker) :
    ConstraintController<Boolean?>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresBatteryNotLow
    }

    override fun isConstrained(value: Boolean?): Boolean {
        return !(value!!)
    }
}
