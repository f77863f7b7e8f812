package railway.selection.reducers

import app.ui.action2.Action
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import selection.SelvoDorScreen
import ticket.TicketDirection
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Applies a date picked in the calendar to the direction currently in selectSeat.
 */
internal class DepartureDateDelegate : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        screen as SelvoDorScreen
        action as RailwaySelvoDorAction.SelectDate

        // Only the active direction takes action.date and has its ticket id cleared to empty. The
        // other direction keeps both. selectedTrainId is always cleared. action.date must be an
        // ISO local date-time, or parse throws DateTimeParseException.
        screen.state.update { state ->
            state
                .copy(
                    applicationBannerState = UiState.Loading,
                    argsState =
                        state.argsState.copy(
                            selectedTrainId = null,
                            departureDate =
                                state.selectSeat
                                    .takeIf { state.selectSeat == TicketDirection.DEPARTURE }
                                    ?.let { action.date } ?: state.argsState.departureDate,
                            returnDate =
                                state.selectSeat
                                    .takeIf { state.selectSeat == TicketDirection.RETURN }
                                    ?.let { action.date } ?: state.argsState.returnDate,
                        ),
                    openCalendar = false,
                    selectedDataState =
                        state.selectedDataState.copy(
                            // Shown as month and day, e.g. "05.31"
                            ticketDate = LocalDateTime
                                .parse(action.date, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                                .format(DateTimeFormatter.ofPattern("MM.dd")),
                            returnTicketId =
                                state.selectSeat
                                    .takeIf { state.selectSeat == TicketDirection.RETURN }
                                    ?.let { "" } ?: state.selectedDataState.returnTicketId,
                            departureTicketId =
                                state.selectSeat
                                    .takeIf { state.selectSeat == TicketDirection.DEPARTURE }
                                    ?.let { "" } ?: state.selectedDataState.departureTicketId,
                        ),
                )
        }

        // Swap is disabled, without animation, after every date change.
        screen.commands.setSwapEnabled(enabled = false, withAnimation = false)
    }
}
