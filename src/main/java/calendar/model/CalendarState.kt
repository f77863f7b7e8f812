/*
 * Pairs a start and end month with a mutable map of day states keyed by string.
 */
package calendar.model

import java.time.YearMonth
import java.util.HashMap

data class CalendarState(
    val startMonth: YearMonth,
    val endMonth: YearMonth,
    val days: HashMap<String, CalendarDayState>
)
