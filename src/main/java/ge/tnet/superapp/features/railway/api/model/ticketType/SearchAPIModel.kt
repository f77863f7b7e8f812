/*
 * Describes a search with optional arrival and departure dates as plain strings, required arrival
 * and departure stations, and a required persons filter, keyed by snake_case JSON names.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.features.railway.api.model.dashboard.PersonsFilterAPIModel
import ge.tnet.superapp.features.railway.api.model.dashboard.StationsAPIModel

@JsonClass(generateAdapter = true)
data class SearchAPIModel(
    @Json(name = "arrival_date")
    val arrivalDate: String?,
    @Json(name = "departure_date")
    val departureDate: String?,
    val arrival: StationsAPIModel,
    val departure: StationsAPIModel,
    @Json(name = "persons_filter")
    val personsFilter: PersonsFilterAPIModel,
)
