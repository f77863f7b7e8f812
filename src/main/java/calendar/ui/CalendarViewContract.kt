/*
 * Declares the calendar screen's model contract. State holds the selected tab, optional departure
 * and return calendars and the chosen dates. Listener lists the commands the screen can issue, and
 * Effect reduces IdentifiedAction values. The model publishes new State copies through the mutable
 * state flow, and observers read them from there.
 */
package calendar.ui

import app.args.RailwayCalendarArgs
import app.mvi.ScreenCommands
import app.mvi.ScreenModel
import app.mvi.ScreenReducer
import app.ui.action2.IdentifiedAction
import calendar.model.CalendarState
import calendar.model.CalendarTab
import calendar.model.CalendarTabsState
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.MutableStateFlow

interface CalendarViewContract :
    ScreenModel<RailwayCalendarArgs, CalendarViewContract.State, CalendarViewContract.Listener, CalendarViewContract.Effect> {
    /**
     * This is a MutableStateFlow rather than a read-only flow, so implementations replace State by
     * writing into it directly.
     */
    override val state: MutableStateFlow<State>

    /**
     * By default the screen shows Loading, with the departure tab selected and no calendars or
     * dates. InitialStateMapper overrides only the tab.
     */
    data class State(
        val uiState: UiState = UiState.Loading,
        val calendarTabsState: CalendarTabsState = CalendarTabsState(
            selectedTab = CalendarTab.DEPARTURE
        ),
        val departureCalendar: CalendarState? = null,
        val returnCalendar: CalendarState? = null,
        val selectedDepartureDate: String? = null,
        val selectedReturnDate: String? = null,
        val showAction: Boolean = false,
        val selectedDate: String = "",
        val subscriptionId: String = "",
        val isDeparture: Boolean = false
    )

    interface Listener : ScreenCommands {

        fun openTab(tab: CalendarTab)

        fun updateCalendar(
            calendar: CalendarState,
            isDeparture: Boolean,
            date: String,
        )

        fun selectTab(tab: CalendarTab)

        fun selectCalendarDate(
            calendar: CalendarState,
            date: String,
            subscriptionId: String,
            isDeparture: Boolean,
        )

        fun showDialog(date: String, subscriptionId: String, isDeparture: Boolean)

        fun showSnackBar(date: String, isInitial: Boolean, isDeparture: Boolean)

        // Because description has a default and comes before type, a caller that omits description
        // must pass type by name.
        fun showMessage(title: String, description: String = "", type: String)

        fun setLoading(isLoading: Boolean)
    }

    interface Effect : ScreenReducer<IdentifiedAction>
}
