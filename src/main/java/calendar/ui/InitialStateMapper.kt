/*
 * Builds the first calendar State from the navigation args. Every field keeps its default except
 * the selected tab, which is DEPARTURE when args.isDeparture is true and RETURN otherwise.
 */
package calendar.ui

import app.args.RailwayCalendarArgs
import calendar.model.CalendarTab
import calendar.model.CalendarTabsState

object InitialStateMapper : (RailwayCalendarArgs) -> CalendarViewContract.State {

    override fun invoke(args: RailwayCalendarArgs) : CalendarViewContract.State {
        return CalendarViewContract.State(
            calendarTabsState = CalendarTabsState(
                selectedTab = if (args.isDeparture) CalendarTab.DEPARTURE else CalendarTab.RETURN
            )
        )
    }

}
