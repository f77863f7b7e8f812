package constraints2

import androidx.work.Logger as WorkLogger

/**
 * Log tag for battery charging tracking, built with WorkLogger.tagWithPrefix.
 */
val BatteryChargingTag: String = WorkLogger.tagWithPrefix("BatteryChrgTracker")
