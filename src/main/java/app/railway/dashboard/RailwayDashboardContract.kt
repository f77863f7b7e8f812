/*
 * Declares the railway dashboard screen model. It is built from RailwayStationsArgs, publishes a
 * mutable State flow, and takes view commands for search input and back navigation.
 */
package app.railway.dashboard

import app.args.RailwayStationsArgs
import app.mvi.ScreenModel
import app.mvi.ScreenCommands
import kotlinx.coroutines.flow.MutableStateFlow
import ge.tnet.superapp.core.ui.models.UiState
import railway.search.model.StationItemModel
import sections.StationsSectionState

interface RailwayDashboardContract : ScreenModel<RailwayStationsArgs, RailwayDashboardContract.State, RailwayDashboardContract.RailwayDashboardView, Any> {

    override val state: MutableStateFlow<State>

    /**
     * Each station source is held twice, once as loaded and once as a search result. StateFactory
     * starts both popular sections as null and both lists empty, with showEmptyState false.
     */
    data class State(
        val uiState: UiState,
        val searchQuery: String,
        val selectedStation: Int?,
        val popularStations: StationsSectionState?,
        val popularStationsSearchResult: StationsSectionState?,
        val allStations: List<StationItemModel>,
        val allStationsSearchResult: List<StationItemModel>,
        val showEmptyState: Boolean
    )

    interface RailwayDashboardView : ScreenCommands {
        fun onSearchQueryChanged(query: String)
        fun onBackClick()
    }
}
