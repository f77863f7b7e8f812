package constraints2

import androidx.work.Logger

/**
 * Log tag for battery-not-low tracking, built with Logger.tagWithPrefix.
 */
val BatteryNotLowTag: String = Logger.tagWithPrefix("BatteryNotLowTracker")
