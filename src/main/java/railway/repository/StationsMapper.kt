/*
 * Builds the stations state from two API lists, all stations and popular stations, mapping each
 * entry to a StationStateModel with id, number, name and filterCode.
 */
package railway.repository

import ge.tnet.superapp.features.railway.api.model.stations.StationsResponse
import ge.tnet.superapp.features.railway.common.model.dashboard.StationStateModel
import ge.tnet.superapp.features.railway.common.model.stations.StationsStateModel

internal object StationsMapper: (StationsResponse) -> StationsStateModel {
    override fun invoke(response: StationsResponse): StationsStateModel {
        return StationsStateModel(
            allStations = response.allStations.map { station ->
                StationStateModel(
                    id = station.id,
                    number = station.number,
                    name = station.name,
                    filterCode = station.filterCode
                )
            },
            popularStations = response.popularStations.map { currentStation ->
                StationStateModel(
                    id = currentStation.id,
                    number = currentStation.number,
                    name = currentStation.name,
                    filterCode = currentStation.filterCode
                )
            }
        )
    }
}
