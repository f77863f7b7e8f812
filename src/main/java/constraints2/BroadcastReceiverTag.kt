package constraints2

import work.WorkLogger

/**
 * Log tag shared by all broadcast receiver based trackers.
 */
val BroadcastReceiverTag: String = WorkLogger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
