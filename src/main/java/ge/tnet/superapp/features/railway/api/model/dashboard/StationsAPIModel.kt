/*
 * Pairs an optional selected station with a required list of popular stations.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationsAPIModel(
    val selected: StationAPIModel?,
    val popular: List<StationAPIModel>
)
