/*
 * Covers work specs whose required network type equals 4. Only a state that is connected and not
 * roaming satisfies them.
 */
package constraints

import constraints2.ConstraintTracker
import androidx.work.Logger
import solmetor.NetworkState
import workmodel.WorkSpec

class NotRoamingConstraintController internal constructor(tracker: ConstraintTracker<NetworkState?>) :
    ConstraintController<NetworkState?>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == 4
    }

    /**
     * Called by notifyListener only after its null check.
     */
    override fun isConstrained(value: NetworkState?): Boolean {
        val networkState = value!!
        return !networkState.isConnected || !networkState.isNotRoaming
    }

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
