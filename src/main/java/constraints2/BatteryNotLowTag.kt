package constraints2

import work.WorkLogger

/**
 * Log tag for battery-not-low tracking, built with WorkLogger.tagWithPrefix.
 */
val BatteryNotLowTag: String = WorkLogger.tagWithPrefix("BatteryNotLowTracker")
