/*
 * Sends a subscribe request for one calendar day and shows its result. The station pair comes from
 * the selected tab, and the repository call runs on the IO dispatcher inside a coroutine started
 * on the given scope. Success or failure then shows a message and rewrites the day in one
 * calendar. The tab decides the route, while action.isDeparture decides which calendar the result
 * is written into.
 */
package railway.calendar.delegates

import app.args.RailwayCalendarArgs
import app.calendar.mapping.markSelectedDay
import app.calendar.mapping.updateCalendar
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.ui.action2.Action
import calendar.model.CalendarTab
import calendar.ui.CalendarViewContract
import dispatchers.AddressDispatchers
import ge.tnet.superapp.R
import ge.tnet.superapp.features.railway.calendar.codegen.CalendarAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import railway.repository.RailwayRepository
import strings.StringProvider

class SubscribeActionDelegate(
    val repository: RailwayRepository,
    val dispatcherProvider: AddressDispatchers,
    val stringProvider: StringProvider
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        val screenCast = screen as CalendarViewContract
        action as CalendarAction.SubscribeAction
        val selectedTab = screenCast.state.value.calendarTabsState.selectedTab
        // Throws ClassCastException if the screen was opened with arguments of another type.
        val args = screenCast.args as RailwayCalendarArgs
        // The return leg travels in the opposite direction
        val (from, to) = when (selectedTab) {
            CalendarTab.DEPARTURE -> args.fromStation to args.toStation
            CalendarTab.RETURN -> args.toStation to args.fromStation
        }

        // handle returns at once; the request and both state writes happen later in this coroutine
        // and never run if coroutineScope is cancelled first.
        coroutineScope.launch {
            val result = withContext(dispatcherProvider.io) {
                repository.subscribe(action.date, from, to, null)
            }

            result.onSuccess {
                screenCast.commands.showMessage(
                    title = it.header,
                    description = it.content,
                    type = "SUCCESS"
                )

                // Marks action.date with the returned id it.id, starting from action.calendar, the
                // snapshot carried by the action, not from the current state.
                val updatedEntries = action.calendar.markSelectedDay(
                    subscriptionId = it.id,
                    date = action.date,
                    isLate = false
                )

                // updateCalendar targets the departure or return calendar by action.isDeparture,
                // not by the tab read above.
                screenCast.state.update { currentState ->
                    currentState.updateCalendar(
                        isDeparture = action.isDeparture,
                        calendar = action.calendar,
                        days = updatedEntries
                    )
                }
            }

            result.onFailure {
                screenCast.commands.showMessage(
                    title = stringProvider.getString(R.string.error_alert),
                    type = "ERROR"
                )
                // On failure the same date is marked with subscriptionId = null instead of an id.
                val updatedEntries = action.calendar.markSelectedDay(
                    subscriptionId = null,
                    date = action.date,
                    isLate = false
                )

                screenCast.state.update { currentState ->
                    currentState.updateCalendar(
                        isDeparture = action.isDeparture,
                        calendar = action.calendar,
                        days = updatedEntries
                    )
                }
            }
        }
    }
}
