/*
 * Covers specs requiring network type 3, or type 6 on API level 30 and above. Only a connected,
 * unmetered network satisfies them.
 */
package constraints

import android.os.Build
import constraints2.ConstraintTracker
import solmetor.NetworkState
import workmodel.WorkSpec

class UnmeteredConstraintController internal constructor(tracker: ConstraintTracker<NetworkState?>) :
    ConstraintController<NetworkState?>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val requiredNetworkType = workSpec.constraints.requiredNetworkType
        // Network type 6 is only taken into account from API level 30
        return (requiredNetworkType == 3 ||
                (Build.VERSION.SDK_INT >= 30 && requiredNetworkType == 6))
    }

    /**
     * For example, connected true and metered true give true, so the specs are reported as not
     * met.
     */
    override fun isConstrained(value: NetworkState?): Boolean {
        val networkState = value!!
        return (!networkState.isConnected || networkState.isMetered)
    }
}
