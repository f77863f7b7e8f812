/*
 * Fetches stations for GetStationsActionDelegate on its dispatcher and writes the outcome into the
 * dashboard state. On success both lists are mapped to StationItemModel and stored as full and
 * search-result lists; on failure the UI state becomes Error.
 */
package railway.stations.actions

import app.railway.dashboard.RailwayDashboardContract
import kotlinx.coroutines.withContext
import ge.tnet.superapp.core.ui.models.UiState
import railway.search.model.StationItemModel
import sections.StationsSectionState
import kotlinx.coroutines.flow.update

class StationsLoadCoroutine(
    private val delegate: GetStationsActionDelegate,
    private val screen: RailwayDashboardContract
) {

    suspend fun invoke() {
        val result = withContext(delegate.fallbackSource.dispatcher) {
            // Read inside withContext, so it reflects the selected station at fetch time, not at
            // launch.
            val stationCode = screen.state.value.selectedStation
            delegate.repository.fetchStations(stationCode)
        }
        result.getOrNull()?.let { stations ->
            val popularStations = stations.popularStations.map { StationItemModel(it.name, it.number, it.filterCode) }
            val allStations = stations.allStations.map { StationItemModel(it.name, it.number, it.filterCode) }
            StationsSectionState(popularStations).let { section ->
                screen.state.update {
                    // Search results are reset to the full lists, so an earlier filter does not
                    // apply to the fresh data.
                    it.copy(
                        uiState = UiState.OK,
                        popularStations = section,
                        popularStationsSearchResult = section,
                        allStations = allStations,
                        allStationsSearchResult = allStations,
                    )
                }
            }
        }
        result.exceptionOrNull()?.let { error ->
            screen.state.update { it.copy(uiState = UiState.Error(error)) }
        }
    }
}
