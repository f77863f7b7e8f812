/*
 * Swaps the departure and arrival stations. It swaps them in the edited search section through
 * swapStations and also in the argsState station numbers, both in one state update. If there is no
 * edited section with stations, it does nothing.
 */
package railway.selection.reducers

import railway.search.model.swapStations
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.railway.search2.SearchContract
import app.ui.action2.Action
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class TravelTimeReducer: ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        val screenModel = screen as SearchContract
        // The cast throws for any action other than SwitchStations.
        val swapStations = action as RailwaySelvoDorAction.SwitchStations
        val selector = screenModel.state.value.editedSearchSection?.stations ?: return
        val stations = screenModel.state.value.stations

        // The current selections are captured before the update, so each number is written to the
        // opposite side. For example, departure 10 and arrival 20 become departureNumber 20 and
        // arrivalNumber 10. A side with no selection sets the other side's number to null.
        val argsNewArrivalStation = selector.arrival.selected
        val argsNewDepartureStation = selector.departure.selected

        screenModel.state.update {
            val contractSection = it.editedSearchSection?.let { section -> swapStations(section, stations) }
            it.copy(
                editedSearchSection = contractSection,
                argsState = it.argsState.copy(
                    departureNumber = argsNewArrivalStation?.number,
                    arrivalNumber = argsNewDepartureStation?.number
                )
            )
        }
    }

}
