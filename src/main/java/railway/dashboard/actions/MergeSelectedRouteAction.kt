/*
 * Handles a station-switch action by replacing the search section with the result of swapStations.
 * The swap runs only when a departure station is already set.
 */
package railway.dashboard.actions

import railway.search.model.swapStations
import ge.tnet.superapp.features.railway.dashboard.codegen.DashboardAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.ui.action2.Action
import app.railway.search.RailwaySearchContract

class MergeSelectedRouteAction : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action
    ) {
        screen as RailwaySearchContract
        action as DashboardAction.SwitchStations
        // Both values come from the current snapshot before the update. Arrival is not re-read if
        // update retries its lambda.
        val departure = screen.state.value.searchSection?.stations?.departure
        val arrival = screen.state.value.stations
        // With no search section or no departure, departure is null and the state is left
        // untouched.
        if (departure != null) {
            screen.state.update { searchState ->
                searchState.copy(
                    searchSection = searchState.searchSection?.let {
                        // The swap runs inside let, so a search section that became null before
                        // the update stays null.
                        swapStations(it, arrival)
                    }
                )
            }
        }
    }
}
