package constraints2

import androidx.work.Logger

/**
 * Log tag for storage-not-low tracking, built with Logger.tagWithPrefix.
 */
val StorageNotLowTag: String = Logger.tagWithPrefix("StorageNotLowTracker")
