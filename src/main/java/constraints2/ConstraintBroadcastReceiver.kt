/*
 * Forwards every broadcast intent it receives to its tracker's handleBroadcast, ignoring the
 * context Android passes in.
 */
package constraints2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class ConstraintBroadcastReceiver(val tracker: BroadcastReceiverTracker<Any?>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        tracker.handleBroadcast(intent)
    }
}
