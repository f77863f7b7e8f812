package constraints2

import androidx.work.Logger

/**
 * Log tag for constraint trackers, built with Logger.tagWithPrefix.
 */
val ConstraintTag: String = Logger.tagWithPrefix("ConstraintTracker")
