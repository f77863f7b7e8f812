/*
 * Builds a new map of calendar days, keyed like the source map, from each day's copy. One function
 * marks a single selected date. The other disables or temporarily disables days around a chosen
 * date range.
 */
package app.calendar.mapping

import calendar.model.CalendarDayState
import calendar.model.CalendarState

fun CalendarState.markSelectedDay(
    subscriptionId: String?,
    date: String,
    isLate: Boolean
): HashMap<String, CalendarDayState> {
    val updatedDays = HashMap<String, CalendarDayState>()

    days.forEach {
        updatedDays[it.key] = it.value.copy(
            subscriptionId = if (!isLate && it.value.date == date) {
                subscriptionId
            } else {
                it.value.subscriptionId
            },
            isLoading = if (it.value.date == date) isLate else it.value.isLoading
        )
    }
    return updatedDays
}

fun markDateRange(
    calendar: CalendarState,
    startDate: String?,
    endDate: String?,
    isDeparture: Boolean
): HashMap<String, CalendarDayState> {
    val updatedDays = HashMap<String, CalendarDayState>()

    calendar.days.forEach {
        // A day is disabled only when endDate is set and the day is neither boundary. Its date
        // string must also sort after endDate for departure, or before it otherwise. Dates compare
        // as plain strings, character by character.
        val isDisabled =
            endDate != null && (it.value.date != startDate && it.value.date != endDate) && (
                    if (isDeparture) it.value.date > endDate else it.value.date < endDate
                    )

        val isTemporarilyDisabled = it.value.date == startDate || it.value.date == endDate

        updatedDays[it.key] = it.value.copy(
            isDisabled = isDisabled,
            isTemporarilyDisabled = isTemporarilyDisabled
        )
    }
    return updatedDays
}
