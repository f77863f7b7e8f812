package constraints2

import androidx.work.Logger as WorkLogger

/**
 * Log tag shared by all broadcast receiver based trackers.
 */
val BroadcastReceiverTag: String = WorkLogger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
