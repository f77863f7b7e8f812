/*
 * Holds time, datetime, destination and station as required strings, keyed by their property
 * names.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransitInfoAPIModel(
    val time: String,
    val datetime: String,
    val destination: String,
    val station: String
)
