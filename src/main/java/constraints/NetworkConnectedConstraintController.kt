/*
 * Covers work specs whose required network type equals 2. They are unmet unless the tracked
 * network state reports connected.
 */
package constraints

import android.os.Build
import constraints2.ConstraintTracker
import solmetor.NetworkState
import workmodel.WorkSpec

class NetworkConnectedConstraintController internal constructor(tracker: ConstraintTracker<NetworkState?>) :
    ConstraintController<NetworkState?>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == 2
    }

    /**
     * notifyListener calls this only with a non-null state, so the !! does not throw on that path.
     */
    override fun isConstrained(value: NetworkState?): Boolean {
        val networkState = value!!
        // From API level 26 the network must also be validated
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            !networkState.isConnected || !networkState.isValidated
        } else {
            !networkState.isConnected
        }
    }
}
