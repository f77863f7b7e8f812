package ge.tnet.superapp.features.railway.common.model.stations

import ge.tnet.superapp.features.railway.common.model.dashboard.StationStateModel

/**
 * UI model holding the full and the popular station lists.
 */
data class StationsStateModel(
    val allStations: List<StationStateModel>,
    val popularStations: List<StationStateModel>,
)
