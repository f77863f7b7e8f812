package constraints2

import androidx.work.Logger as WorkLogger

/**
 * Log tag for constraint trackers, built with WorkLogger.tagWithPrefix.
 */
val ConstraintTag: String = WorkLogger.tagWithPrefix("ConstraintTracker")
