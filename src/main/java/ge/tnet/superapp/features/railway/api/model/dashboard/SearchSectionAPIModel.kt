/*
 * Moshi's generated adapter decodes the search section, mapping snake_case keys through @Json;
 * missing arrival, departure or persons_filter makes parsing fail, while a missing info falls back
 * to null.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSectionAPIModel(
    @Json(name = "arrival_date") val arrivalDate: String?,
    @Json(name = "departure_date") val departureDate: String?,
    val arrival: StationsAPIModel,
    val departure: StationsAPIModel,
    val info: SearchInfoAPIModel? = null,
    @Json(name = "persons_filter") val personsFilter: PersonsFilterAPIModel,
)
