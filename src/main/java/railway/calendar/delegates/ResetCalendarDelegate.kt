/*
 * Handles a date-tab selection by writing the chosen tab into the calendar screen's tab state and
 * leaving the rest of the state as it is.
 */
package railway.calendar.delegates

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.ui.action2.Action
import calendar.ui.CalendarViewContract
import ge.tnet.superapp.features.railway.calendar.codegen.CalendarAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ResetCalendarDelegate : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action
    ) {
        val screenCast = screen as CalendarViewContract
        action as CalendarAction.SelectDateTabAction
        // Only selectedTab changes; the other fields of calendarTabsState are copied from this
        // read, which is taken before update runs.
        val calendarTabsState =
            screenCast.state.value.calendarTabsState
        screenCast.state.update { state ->
            state.copy(
                calendarTabsState = calendarTabsState.copy(
                    selectedTab = action.tab
                )
            )
        }
    }
}
