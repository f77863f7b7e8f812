/*
 * Resets the railway calendar for one tab in a single state update. Both calendars are re-selected
 * and their ranges re-marked, and the tab labels and ticket counts are cleared. The bottom action
 * is hidden once no departure date remains.
 */
package railway.calendar.delegates

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.ui.action2.Action
import calendar.model.CalendarTab
import calendar.ui.CalendarViewContract
import ge.tnet.superapp.features.railway.calendar.codegen.CalendarAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Clears the date of a tab and opens that tab. Clearing the departure clears the return as well, as a
 * return needs a departure.
 */
class ClearDateDelegate : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        // These casts throw if any other screen or action is routed to this handler.
        val screenCast = screen as CalendarViewContract
        action as CalendarAction.ClearDateAction
        // On the departure tab, departureDate becomes null; on the return tab the held departure
        // stays and only the return is cleared.
        val departure = action.tab == CalendarTab.DEPARTURE
        screenCast.state.update { state ->
            val departureDate = if (departure) null else state.selectedDepartureDate
            // The return calendar is always deselected and re-marked against the remaining
            // departure date, so clearing the return keeps the departure marks.
            state.copy(
                departureCalendar = state.departureCalendar?.let { c ->
                    c.select(departureDate).let { it.copy(days = app.calendar.mapping.markDateRange(it, departureDate, null, true)) }
                },
                returnCalendar = state.returnCalendar?.let { c ->
                    c.select(null).let { it.copy(days = app.calendar.mapping.markDateRange(it, null, departureDate, false)) }
                },
                selectedDepartureDate = departureDate,
                selectedReturnDate = null,
                calendarTabsState = state.calendarTabsState.copy(
                    selectedTab = action.tab,
                    departureLabel = if (departure) null else state.calendarTabsState.departureLabel,
                    departureTicketsQuantity = if (departure) null else state.calendarTabsState.departureTicketsQuantity,
                    returnLabel = null,
                    returnTicketsQuantity = null,
                ),
                showAction = departureDate != null,
            )
        }
    }
}
