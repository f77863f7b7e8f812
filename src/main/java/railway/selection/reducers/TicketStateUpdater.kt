/*
 * Handles a request to open seat selection for a ticket, with everything done inside one state
 * update. It first decides whether the selection may open: the action must ask for it, and there
 * must be no return leg, or both legs must have selectable tickets, or the route must be valid
 * with either flag value. If so, it builds an EnabledSeatSelectionState from the ticket pair and
 * the schedule section holding the ticket. Otherwise it marks the ticket in the current direction,
 * may move the screen to the other leg, and sets the UI to loading. In both cases
 * openEnabledSeatSelectionActionDelegate is then launched.
 */
package railway.selection.reducers

import app.ui.action2.Action
import app.railway.ticketmap.selectTicket
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.seatselection.EnabledSeatSelectionState
import app.railway.search2.SearchContract
import ticket.TicketDirection
import app.railway.ticketmap.DepartureFlagSelector
import app.railway.ticketmap.ReturnFlagSelector
import app.railway.ticketmap.findTicket
import app.railway.ticketmap.findTicketPair
import app.railway.ticketmap.hasSelectableTickets
import app.railway.ticketmap.isRouteValid

internal class TicketStateUpdater : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        screen as SearchContract
        action as RailwaySelvoDorAction.OpenEnabledSeatSelection

        screen.state.update { current ->
            val hasReturn = current.returnState != null
            val bothDirectionsSelectable =
                hasSelectableTickets(current.departureState) &&
                    hasSelectableTickets(current.returnState)
            val canOpenWithoutFlag =
                current.screenMode.isRouteValid(current.departureState, current.returnState, false)
            val canOpenWithFlag =
                current.screenMode.isRouteValid(current.departureState, current.returnState, true)
            // With action.value false this is always false. With action.value true and no return
            // leg it is true whatever the other checks give.
            val canEnable = action.value && (
                !hasReturn ||
                    bothDirectionsSelectable ||
                    canOpenWithoutFlag ||
                    canOpenWithFlag
                )

            val selectedTicketId = action.ticketId
            if (canEnable) {
                // Enable seat selection path
                val (departure, returns) = findTicketPair(current, selectedTicketId)
                // The ticket of the leg shown in the current mode decides whether seat selection
                // is enabled.
                val selectedTicket =
                    when (current.screenMode) {
                        TicketDirection.DEPARTURE -> departure
                        TicketDirection.RETURN -> returns
                    }
                // The prices below add up both tickets of the pair, whatever the mode.
                val (ticket, returnTicket) = findTicketPair(current, selectedTicketId)

                // A missing passenger count is stored as 0.
                val adultsCount = current.argsState.numberOfAdults ?: 0
                val teensCount = current.argsState.numberOfTeenagers ?: 0
                // This is false only when the ticket or the existing selectSeat state holds an
                // explicit false. A null value counts as allowed.
                val seatSelectionAvailable =
                    selectedTicket?.seatSelectionEnabled != false &&
                        current.selectSeat?.seatSelectionEnabled != false
                // For example, a departure price of 10 and a return price of 15 give 25, and a
                // missing ticket adds 0.
                val enabledSeatSelectionPrice =
                    (ticket?.seatSelectionEnabledPrice ?: 0) + (returnTicket?.seatSelectionEnabledPrice ?: 0)
                val disabledSeatSelectionPrice =
                    (ticket?.seatSelectionDisabledPrice ?: 0) + (returnTicket?.seatSelectionDisabledPrice ?: 0)

                // Train id of the section holding the selected ticket, departure sections first
                val section =
                    current.departureState?.ticketSchedule
                        ?.firstOrNull { section -> section.ticketsInfo.any { it.id == selectedTicketId } }
                        ?: current.returnState?.ticketSchedule
                            ?.firstOrNull { section -> section.ticketsInfo.any { it.id == selectedTicketId } }

                // If no section holds the ticket, the options become an empty list and
                // seatSelectionAvailable below becomes false.
                val chooseSeatsOptionInfo = section?.chooseSeatsOptionInfo.orEmpty()

                current.copy(
                    openEnabledSeatSelection = true,
                    selectSeat = EnabledSeatSelectionState(
                        ticketId = selectedTicketId,
                        numberOfAdults = adultsCount,
                        numberOfTeenagers = teensCount,
                        seatSelectionEnabled = seatSelectionAvailable,
                        seatSelectionEnabledPrice = enabledSeatSelectionPrice,
                        seatSelectionDisabledPrice = disabledSeatSelectionPrice,
                        chooseSeatsOptionInfo = chooseSeatsOptionInfo,
                        seatSelectionAvailable = section?.seatSelectionAvailable == true,
                    )
                )
            } else {
                // Direction fallback and flag updates
                val departureSelected = findTicket(current.departureState, DepartureFlagSelector) != null
                // A leg counts as selected when its selector finds a flagged ticket. These flags
                // are read before this action's ticket is applied.
                val returnSelected = findTicket(current.returnState, ReturnFlagSelector) != null

                // For example, in DEPARTURE mode with a return leg and no flagged return ticket,
                // the mode moves to RETURN. In RETURN mode with no flagged departure ticket, it
                // moves back to DEPARTURE.
                val newDirection =
                    when (current.screenMode) {
                        TicketDirection.DEPARTURE ->
                            when {
                                current.returnState == null || returnSelected -> current.screenMode

                                else -> TicketDirection.RETURN
                            }

                        TicketDirection.RETURN ->
                            when {
                                departureSelected -> current.screenMode

                                else -> TicketDirection.DEPARTURE
                            }
                    }

                // selectTicket is given the mode before any switch, so the ticket is applied to
                // the direction the user was viewing.
                val updatedDeparture =
                    current.departureState?.selectTicket(current.screenMode, selectedTicketId)
                val updatedReturn =
                    current.returnState?.selectTicket(current.screenMode, selectedTicketId)

                // An empty ticket id leaves both stored ids unchanged.
                val shouldUpdateDeparture =
                    current.screenMode == TicketDirection.DEPARTURE && selectedTicketId.isNotEmpty()
                val shouldUpdateReturn =
                    current.screenMode == TicketDirection.RETURN && selectedTicketId.isNotEmpty()

                current.copy(
                    openEnabledSeatSelection = false,
                    screenMode = newDirection,
                    departureState = updatedDeparture,
                    returnState = updatedReturn,
                    selectedDataState =
                        current.selectedDataState.copy(
                            departureTicketId =
                                if (shouldUpdateDeparture) {
                                    selectedTicketId
                                } else {
                                    current.selectedDataState.departureTicketId
                                },
                            returnTicketId =
                                if (shouldUpdateReturn) {
                                    selectedTicketId
                                } else {
                                    current.selectedDataState.returnTicketId
                                },
                        ),
                    uiState = UiState.Loading,
                )
            }
        }

        // This is launched after the update has been applied, from both branches.
        coroutineScope.launch { openEnabledSeatSelectionActionDelegate(screen) }
    }
}
