/*
 * Handles picking a station for one leg of the search. It takes the station from the action and
 * writes it both into the edited search section and into the departure or arrival number in
 * argsState. Both changes go into one state update.
 */
package railway.selection.reducers

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.railway.search2.SearchContract
import app.ui.action2.Action
import railway.search.model.selectStation
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class PassengerSelectionReducer: ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        // Both casts throw unless this handler only receives a SearchContract screen and a
        // SelectStationItem action.
        val screenModel = screen as SearchContract
        val selectStationItem = action as RailwaySelvoDorAction.SelectStationItem
        // Without an edited section that has stations, the handler returns and leaves the state
        // unchanged.
        val selector = screenModel.state.value.editedSearchSection?.stations ?: return
        // The station list is read once, before the update, so a retried update lambda works with
        // the same list.
        val stations = screenModel.state.value.stations
        screenModel.state.update {
            val contractSection = it.editedSearchSection?.let { section ->
                selectStation(section, stations, selectStationItem.isDeparture, selectStationItem.station)
            }
            // Only the chosen side changes. For example, with isDeparture true and station number
            // 5, departureNumber becomes 5 and arrivalNumber keeps its old value.
            it.copy(
                editedSearchSection = contractSection,
                argsState = it.argsState.copy(
                    departureNumber = if (selectStationItem.isDeparture) selectStationItem.station.number else it.argsState.departureNumber,
                    arrivalNumber = if (selectStationItem.isDeparture) it.argsState.arrivalNumber else selectStationItem.station.number
                )
            )
        }
    }

}
