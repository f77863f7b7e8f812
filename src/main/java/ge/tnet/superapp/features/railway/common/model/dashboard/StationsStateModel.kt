/*
 * Pairs the currently selected station, or null when none is chosen, with a list of popular
 * stations.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

data class StationsStateModel(
    val selected: StationStateModel?,
    val popular: List<StationStateModel>
)
