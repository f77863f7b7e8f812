/*
 * Applies a departure or arrival station pick to the search section. It reads the current section
 * and station list, then replaces the section with the result of selectStation inside an atomic
 * state update. Nothing happens when the section or its stations are missing.
 */
package railway.dashboard.actions

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.railway.search.RailwaySearchContract
import app.ui.action2.Action
import railway.search.model.selectStation
import ge.tnet.superapp.features.railway.dashboard.codegen.DashboardAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SelectSectionOptionActionDelegate : ScreenEffectHandler<RailwaySearchContract, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: RailwaySearchContract,
        action: Action
    ) {
        action as DashboardAction.SelectStationItem
        val searchSection = screen.state.value.searchSection
        val fagude = searchSection?.stations
        // The station list is read from the state value before update and is not re-read inside
        // the lambda.
        val stations = screen.state.value.stations
        // The inner let also keeps the update a no-op if searchSection is null by the time the
        // lambda runs.
        if (fagude != null) {
            screen.state.update {
                it.copy(
                    searchSection = it.searchSection?.let {
                        // The section is rebuilt by selectStation from itself, the station list read
                        // before this update, the direction and the picked station.
                        selectStation(
                            it,
                            stations,
                            action.isDeparture,
                            action.station
                        )
                    },
                )
            }
        }
    }
}
