/*
 * Holds a search section plus departure and optional arrival transit data; arrival defaults to
 * null when absent.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType

import ge.tnet.superapp.features.railway.api.model.dashboard.SearchSectionAPIModel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransitFilterAPIModel(
    val search: SearchSectionAPIModel,
    val departure: TransitAPIModel,
    val arrival: TransitAPIModel? = null,
)
