package constraints2

import androidx.work.Logger as WorkLogger

/**
 * Log tag for battery-not-low tracking, built with WorkLogger.tagWithPrefix.
 */
val BatteryNotLowTag: String = WorkLogger.tagWithPrefix("BatteryNotLowTracker")
