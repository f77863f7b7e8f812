package railway.calendar.delegates

import app.calendar.mapping.markDateRange
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.ui.action2.Action
import calendar.model.CalendarState
import calendar.model.CalendarTab
import calendar.ui.CalendarViewContract
import ge.tnet.superapp.features.railway.calendar.codegen.CalendarAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Selects a day of the departure or return calendar: the day is marked, its tab shows the date and the
 * tickets left, and the other calendar keeps only the days on the right side of it. A departure picked by
 * hand moves on to the return tab; either way the bottom action then offers to go with the dates chosen.
 * An initial selection (the dates the search already holds) only marks the day.
 */
class SelectDateDelegate : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        val screenCast = screen as CalendarViewContract
        action as CalendarAction.SelectDateAction
        screenCast.state.update { state ->
            val calendar = (if (action.isDeparture) state.departureCalendar else state.returnCalendar) ?: return@update state
            val day = calendar.days[action.date] ?: return@update state
            if (day.isDisabled) return@update state
            val selected = calendar.select(action.date)
            val departureDate = if (action.isDeparture) action.date else state.selectedDepartureDate
            // A return before the new departure no longer holds.
            val returnDate = if (action.isDeparture) state.selectedReturnDate?.takeIf { it >= action.date } else action.date
            val tabs = state.calendarTabsState.let {
                if (action.isDeparture) it.copy(departureLabel = action.date, departureTicketsQuantity = day.availableTickets)
                else it.copy(returnLabel = action.date, returnTicketsQuantity = day.availableTickets)
            }
            state.copy(
                departureCalendar = if (action.isDeparture) selected else state.departureCalendar?.let { c ->
                    c.copy(days = markDateRange(c, departureDate, returnDate, isDeparture = true))
                },
                returnCalendar = if (action.isDeparture) state.returnCalendar?.let { c ->
                    c.copy(days = markDateRange(c.select(returnDate), returnDate, departureDate, isDeparture = false))
                } else selected,
                selectedDepartureDate = departureDate,
                selectedReturnDate = returnDate,
                calendarTabsState = tabs.copy(
                    returnLabel = if (returnDate == null) null else tabs.returnLabel,
                    returnTicketsQuantity = if (returnDate == null) null else tabs.returnTicketsQuantity,
                    selectedTab = if (action.isDeparture && !action.isInitial) CalendarTab.RETURN else tabs.selectedTab,
                ),
                showAction = departureDate != null && (state.showAction || !action.isInitial),
            )
        }
    }
}

/** The calendar with only [date] selected. */
internal fun CalendarState.select(date: String?): CalendarState =
    copy(days = HashMap(days.mapValues { it.value.copy(isSelected = it.key == date) }))
