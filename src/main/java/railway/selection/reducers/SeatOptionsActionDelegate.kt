/*
 * Handles an EnableSelectSeat action by rebuilding the screen's seat selection state with the seat
 * selection flag taken from the action, copying every other field unchanged.
 */
package railway.selection.reducers

import app.ui.action2.Action
import app.railway.search2.SearchContract
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.seatselection.EnabledSeatSelectionState

internal class SeatOptionsActionDelegate : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        val screen = screen as SearchContract
        // Both casts throw ClassCastException if this handler receives another screen or action
        // type.
        val action = action as RailwaySelvoDorAction.EnableSelectSeat

        // When selectSeat is null, it stays null and the action changes nothing. The result is
        // always an EnabledSeatSelectionState, whatever the concrete type of the previous value.
        screen.state.update { state ->
            state.copy(
                selectSeat = state.selectSeat?.let { selectSeatState ->
                    EnabledSeatSelectionState(
                        ticketId = selectSeatState.ticketId,
                        numberOfAdults = selectSeatState.numberOfAdults,
                        numberOfTeenagers = selectSeatState.numberOfTeenagers,
                        seatSelectionEnabled = action.value,
                        seatSelectionEnabledPrice = selectSeatState.seatSelectionEnabledPrice,
                        seatSelectionDisabledPrice = selectSeatState.seatSelectionDisabledPrice,
                        chooseSeatsOptionInfo = selectSeatState.chooseSeatsOptionInfo,
                        seatSelectionAvailable = selectSeatState.seatSelectionAvailable,
                    )
                }
            )
        }
    }
}
