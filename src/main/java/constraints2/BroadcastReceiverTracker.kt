/*
 * Supplies constraint trackers that learn of changes through system broadcasts: starting tracking
 * registers one shared receiver with the subclass's intent filter, and each broadcast that
 * receiver gets is passed to the subclass's handleBroadcast.
 */
package constraints2

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import executors.WorkManagerTaskExecutor
import androidx.work.Logger

internal abstract class BroadcastReceiverTracker<T>(context: Context, taskExecutor: WorkManagerTaskExecutor) :
    ConstraintTracker<T>(context, taskExecutor) {
    @Suppress("LeakingThis", "UNCHECKED_CAST")
    val receiver = ConstraintBroadcastReceiver(this as BroadcastReceiverTracker<Any?>)

    abstract fun createIntentFilter(): IntentFilter

    abstract fun handleBroadcast(intent: Intent)

    override fun startTracking() {
        Logger.get().debug(BroadcastReceiverTag, "${javaClass.simpleName}: registering receiver")
        appContext.registerReceiver(receiver, createIntentFilter())
    }

    override fun stopTracking() {
        Logger.get().debug(BroadcastReceiverTag, "${javaClass.simpleName}: unregistering receiver")
        // Android throws IllegalArgumentException if the receiver is not currently registered, so
        // this must follow startTracking.
        appContext.unregisterReceiver(receiver)
    }
}
