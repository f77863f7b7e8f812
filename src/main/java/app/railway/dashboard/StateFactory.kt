/*
 * Builds the dashboard's starting State from navigation args. Only the selected station is carried
 * over, and every other field starts empty or at its default.
 */
package app.railway.dashboard

import app.args.RailwayStationsArgs
import ge.tnet.superapp.core.ui.models.UiState

/**
 * Factory for creating initial State from navigation args.
 */
internal object StateFactory : (RailwayStationsArgs) -> RailwayDashboardContract.State {
    /**
     * Because it is a function object, it can be passed wherever a (RailwayStationsArgs) -> State
     * initializer is expected.
     */
    override fun invoke(it: RailwayStationsArgs) = RailwayDashboardContract.State(
        uiState = UiState.OK,
        searchQuery = "",
        selectedStation = it.selectedStation,
        popularStations = null,
        popularStationsSearchResult = null,
        allStations = emptyList(),
        allStationsSearchResult = emptyList(),
        showEmptyState = false
    )
}
