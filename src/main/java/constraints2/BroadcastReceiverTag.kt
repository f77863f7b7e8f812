/*
 * Defines the log tag for broadcast-receiver-based constraint tracker logging.
 */
package constraints2

import androidx.work.Logger

val BroadcastReceiverTag: String = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
