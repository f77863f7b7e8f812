/*
 * Applies a chosen ticket type for the leg shown by screenMode. It passes the ticket id to
 * selectTicket on the departure state and on the return state. It works out whether the user may
 * proceed, and it records the id in selectedDataState. All of this is written in one state update.
 */
package railway.selection.reducers

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.railway.search2.SearchContract
import app.ui.action2.Action
import app.railway.ticketmap.selectTicket
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ticket.TicketDirection

class StationLabelReducer : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action
    ) {
        val screenModel = screen as SearchContract
        // The cast throws for any action other than SelectTicketType.
        val selectTicketType = (action as RailwaySelvoDorAction.SelectTicketType)
        screenModel.state.update {
            val ticketDirection = it.screenMode
            val selectedTicketId = selectTicketType.ticketId
            val departureContractState = it.departureState?.selectTicket(ticketDirection, selectedTicketId)
            val returnContractState = it.returnState?.selectTicket(ticketDirection, selectedTicketId)
            // When the departure leg is shown and there is no return state, a selection on this
            // leg is enough to proceed. Otherwise the other leg's schedule, as it was before this
            // update, must already hold a selected ticket. For example, in RETURN mode with no
            // selected departure ticket, or no departure state at all, canProceed becomes false.
            val enableSubmit = if (ticketDirection == TicketDirection.DEPARTURE && returnContractState == null) {
                true
            } else {
                val ticketSchedules = if (ticketDirection == TicketDirection.DEPARTURE) {
                    it.returnState?.ticketSchedule
                } else {
                    it.departureState?.ticketSchedule
                }
            ticketSchedules?.any { it.ticketsInfo.any { it.isSelected } } == true
            }

            val currentState = it.selectedDataState

            // A null or empty id leaves the stored id in place rather than clearing it.
            val departureTicketId =
                if (ticketDirection == TicketDirection.DEPARTURE && !selectedTicketId.isNullOrEmpty()) selectedTicketId else null

            val returnTicketId =
                if (ticketDirection == TicketDirection.RETURN && !selectedTicketId.isNullOrEmpty()) selectedTicketId else null

            // Only the shown direction's id can change. For example, in DEPARTURE mode with id
            // "A", departureTicketId becomes "A" and returnTicketId keeps its previous value.
            val newState = currentState.copy(
                departureTicketId = departureTicketId ?: currentState.departureTicketId,
                returnTicketId = returnTicketId ?: currentState.returnTicketId
            )
            it.copy(
                departureState = departureContractState,
                returnState = returnContractState,
                canProceed = enableSubmit,
                // The ticket type is chosen: its seat options close.
                openEnabledSeatSelection = false,
                selectedDataState = newState
            )
        }
    }

}
