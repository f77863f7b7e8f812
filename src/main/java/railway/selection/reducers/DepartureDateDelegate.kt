/*
 * Handles a date pick on the search screen: the picked date goes into the departure or return
 * argument, whichever matches the current screen mode, and the ticket id chosen for that direction
 * is cleared. The delegate also stores a month-and-day display string and sets the UI to loading.
 * After the state update it turns swapping off through the screen commands. parseTicketDate reads
 * the date string as either a full ISO date-time or a plain ISO date at start of day.
 */
package railway.selection.reducers

import app.ui.action2.Action
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.railway.search2.SearchContract
import ticket.TicketDirection
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal class DepartureDateDelegate : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        // These casts throw ClassCastException unless the handler is dispatched with a
        // SearchContract screen and a SelectDate action.
        screen as SearchContract
        action as RailwaySelvoDorAction.SelectDate

        // Each takeIf yields action.date or an empty id only when the mode matches, so exactly one
        // direction changes. For example, in RETURN mode only returnDate and returnTicketId
        // change, and the departure values are kept. A malformed date string makes parseTicketDate
        // throw inside this update.
        screen.state.update { state ->
            state
                .copy(
                    uiState = UiState.Loading,
                    argsState =
                        state.argsState.copy(
                            departureDate =
                                state.screenMode
                                    .takeIf { state.screenMode == TicketDirection.DEPARTURE }
                                    ?.let { action.date } ?: state.argsState.departureDate,
                            returnDate =
                                state.screenMode
                                    .takeIf { state.screenMode == TicketDirection.RETURN }
                                    ?.let { action.date } ?: state.argsState.returnDate,
                        ),
                    selectedDataState =
                        state.selectedDataState.copy(
                            // Shown as month and day, e.g. "05.31"
                            date = parseTicketDate(action.date)
                                .format(DateTimeFormatter.ofPattern("MM.dd")),
                            returnTicketId =
                                state.screenMode
                                    .takeIf { state.screenMode == TicketDirection.RETURN }
                                    ?.let { "" } ?: state.selectedDataState.returnTicketId,
                            departureTicketId =
                                state.screenMode
                                    .takeIf { state.screenMode == TicketDirection.DEPARTURE }
                                    ?.let { "" } ?: state.selectedDataState.departureTicketId,
                        ),
                )
        }

        // This runs only after the state update has been applied, with both flags passed as false.
        screen.commands.setSwapEnabled(force = false, fromEditFlow = false)
    }
}

/**
 * A ticket date. The dates come as ISO date-times from this screen's
 * versions and as plain ISO dates from the search and its calendar; both are read.
 */
internal fun parseTicketDate(date: String): LocalDateTime =
    if (date.length > 10) LocalDateTime.parse(date, DateTimeFormatter.ISO_LOCAL_DATE_TIME) else java.time.LocalDate.parse(date).atStartOfDay()
