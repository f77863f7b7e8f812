/*
 * Clears the departure or arrival station of the railway search section when a
 * ClearSelectedStation action is handled. The generic screen and action are cast to their concrete
 * types, and clearStation then rebuilds the search section from the current station lists and the
 * action's isArrival flag.
 */
package railway.dashboard.actions

import railway.search.model.clearStation
import app.railway.search.RailwaySearchContract
import ge.tnet.superapp.features.railway.dashboard.codegen.DashboardAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.ui.action2.Action
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel

class ClearSelectedStationActionDelegate : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        // Both casts are unchecked, so any other screen or action type throws ClassCastException
        // here.
        val screenModel = screen as RailwaySearchContract
        val clearSelectedStation = action as DashboardAction.ClearSelectedStation
        val stateFlow = screenModel.state

        val searchStations = stateFlow.value.searchSection?.stations
        val stations = stateFlow.value.stations
        // With no search section or no station list in the state, the state is left untouched.
        if (searchStations != null) {
            stateFlow.update { oldState ->
                oldState.copy(
                    searchSection = clearStation(oldState.searchSection, stations, clearSelectedStation.isArrival),
                )
            }
        }
    }
}
