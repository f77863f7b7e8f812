package ge.tnet.superapp.features.railway.api.model.dashboard

import oj.l_2

/**
 * Only selected may be null or absent. popular is required.
 */
@l_2(generateAdapter = true)
data class StationsAPIModel(
    val selected: StationAPIModel?,
    val popular: List<StationAPIModel>
)
