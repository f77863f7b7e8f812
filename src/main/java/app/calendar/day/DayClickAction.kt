/*
 * Forwards the day's date to onClick only for a non-null, in-range day.
 */
package app.calendar.day

import calendar.model.CalendarDayState

internal class DayClickAction(
    private val day: CalendarDayState?,
    private val enabled: Boolean,
    private val onClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (day != null && enabled) onClick(day.date)
    }
}
