/*
 * Applies the charging requirement: a tracked false counts as constrained, and notifyListener
 * never passes null to isConstrained.
 */
package constraints

import constraints2.ConstraintTracker
import workmodel.WorkSpec

class ChargingConstraintController internal constructor(tracker: ConstraintTracker<Boolean?>) :
    ConstraintController<Boolean?>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresCharging
    }

    override fun isConstrained(value: Boolean?): Boolean {
        return !(value!!)
    }
}
