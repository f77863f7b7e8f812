/*
 * Returns a copy of the view state in which only the calendar chosen by isDeparture gets the given
 * days. The other calendar stays unchanged.
 */
package app.calendar.mapping

import calendar.model.CalendarDayState
import calendar.model.CalendarState
import calendar.ui.CalendarViewContract

fun CalendarViewContract.State.updateCalendar(
    isDeparture: Boolean,
    calendar: CalendarState,
    days: HashMap<String, CalendarDayState>
) = copy(
    departureCalendar = if (isDeparture) calendar.copy(days = days) else
        departureCalendar,
    returnCalendar = if (isDeparture) returnCalendar else calendar.copy(
        days = days
    )
)
