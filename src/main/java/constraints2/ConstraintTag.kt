package constraints2

import work.WorkLogger

/**
 * Log tag for constraint trackers, built with WorkLogger.tagWithPrefix.
 */
val ConstraintTag: String = WorkLogger.tagWithPrefix("ConstraintTracker")
