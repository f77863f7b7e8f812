package constraints2

import androidx.work.Logger as WorkLogger

/**
 * Log tag for storage-not-low tracking, built with WorkLogger.tagWithPrefix.
 */
val StorageNotLowTag: String = WorkLogger.tagWithPrefix("StorageNotLowTracker")
