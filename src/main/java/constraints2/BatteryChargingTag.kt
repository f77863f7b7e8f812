package constraints2

import androidx.work.Logger

/**
 * Log tag for battery charging tracking, built with Logger.tagWithPrefix.
 */
val BatteryChargingTag: String = Logger.tagWithPrefix("BatteryChrgTracker")
