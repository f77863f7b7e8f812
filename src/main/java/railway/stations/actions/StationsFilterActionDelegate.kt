/*
 * Filters the loaded station lists by a search query, in one state update that also records the
 * query and the empty-state flag.
 */
package railway.stations.actions

import app.railway.dashboard.RailwayDashboardContract
import ge.tnet.superapp.features.railway.stations.codegen.RailwayStationsAction
import app.mvi.ScreenEffectHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import sections.StationsSectionState

class StationsFilterActionDelegate(
) : ScreenEffectHandler<RailwayDashboardContract, RailwayStationsAction.SearchStations> {

    override fun handle(coroutineScope: CoroutineScope, screen: RailwayDashboardContract, action: RailwayStationsAction.SearchStations) {
        val query = action.searchQuery
        // Queries shorter than two characters, empty included, restore the unfiltered lists;
        // longer ones keep stations whose name contains the query ignoring case, e.g. "ba" matches
        // "Batumi".
        screen.state.update { state ->
            val popularStations = if (query.length < 2) state.popularStations else state.popularStations
                ?.stations
                ?.filter { it.name.contains(query, true) }
                .takeIf { it?.isNotEmpty() == true }
                ?.let { StationsSectionState(it) }
            val allStations = if (query.length < 2) state.allStations else state.allStations.filter { it.name.contains(query, true) }
            // An empty popular-stations match becomes null, so showEmptyState is true only when
            // neither list has a match.
            state.copy(
                searchQuery = query,
                popularStationsSearchResult = popularStations,
                allStationsSearchResult = allStations,
                showEmptyState = popularStations == null && allStations.isEmpty()
            )
        }
    }
}
