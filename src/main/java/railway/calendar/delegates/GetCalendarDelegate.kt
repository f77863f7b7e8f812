package railway.calendar.delegates

import app.args.RailwayCalendarArgs
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.ui.action2.Action
import calendar.model.CalendarDayState
import calendar.model.CalendarState
import calendar.ui.CalendarViewContract
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.calendar.codegen.CalendarAction
import ge.tnet.superapp.features.railway.common.model.ticketType.TransitDateStateModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import railway.repository.RailwayRepository
import java.time.LocalDate
import java.time.YearMonth

/**
 * Loads the calendar of the args' station pair: the departure days into the departure calendar and the
 * arrival (way back) days into the return calendar; then re-selects the dates the search already holds.
 */
class GetCalendarDelegate(
    private val repository: RailwayRepository,
    private val dispatcherProvider: AddressDispatchers,
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        val screenCast = screen as CalendarViewContract
        action as CalendarAction.GetCalendarAction
        val args = screenCast.args
        screenCast.state.update { it.copy(uiState = if (action.force) UiState.Refreshing else UiState.Loading) }
        coroutineScope.launch {
            val result = withContext(dispatcherProvider.io) {
                repository.fetchCalendar(args.fromStation, args.toStation)
            }
            result.onSuccess { calendar ->
                screenCast.state.update {
                    it.copy(
                        uiState = UiState.OK,
                        departureCalendar = calendar.departure.toCalendarState(),
                        returnCalendar = calendar.arrival.toCalendarState(),
                    )
                }
                // The dates the search holds come back selected, without leaving the screen.
                args.startDate?.let { screenCast.commands.showSnackBar(date = it, isInitial = true, isDeparture = true) }
                args.returnDate?.let { screenCast.commands.showSnackBar(date = it, isInitial = true, isDeparture = false) }
            }
            result.onFailure { error ->
                screenCast.state.update { it.copy(uiState = UiState.Error(error)) }
            }
        }
    }
}

/** The days keyed by their ISO date, from the month of the first day to the month of the last. */
internal fun List<TransitDateStateModel>.toCalendarState(): CalendarState? {
    if (isEmpty()) return null
    val days = HashMap<String, CalendarDayState>()
    forEach {
        days[it.date] = CalendarDayState(
            id = it.id, date = it.date, title = it.title, availableTickets = it.availableTickets, state = it.state,
            notificationEnabled = it.notificationEnabled, isDisabled = it.isDisabled, isTemporarilyDisabled = false,
            isSelected = it.isSelected, subscriptionId = it.subscriptionId, isLoading = false, ticketTitle = it.ticketTitle,
        )
    }
    val dates = map { LocalDate.parse(it.date) }
    return CalendarState(YearMonth.from(dates.min()), YearMonth.from(dates.max()), days)
}
