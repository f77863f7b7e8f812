/*
 * Holds one session's id, price, dimension, time, event and ticket type ids, and web view URL,
 * read from JSON.
 */
package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Snake_case keys map only to the three annotated fields.
 */
@JsonClass(generateAdapter = true)
data class SessionsInformationDataAPIModel(
    val id: String,
    val price: String,
    val dimension: String,
    val time: String,
    @Json(name ="event_id") val eventId: Int,
    @Json(name ="ticket_type_id") val ticketTypeId: Int,
    @Json(name ="webview_url") val webViewUrl: String,
)
