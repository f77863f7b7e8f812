package constraints2

import work.WorkLogger

/**
 * Log tag for battery charging tracking, built with WorkLogger.tagWithPrefix.
 */
val BatteryChargingTag: String = WorkLogger.tagWithPrefix("BatteryChrgTracker")
