/*
 * Holds the two station lists of the response, read from all_stations and popular_stations; both
 * are required, non-null lists of StationAPIModel.
 */
package ge.tnet.superapp.features.railway.api.model.stations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationsResponse(
    @Json(name = "all_stations")
    val allStations: List<StationAPIModel>,

    @Json(name = "popular_stations")
    val popularStations: List<StationAPIModel>,
)
