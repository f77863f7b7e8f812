/*
 * Groups one language's sessions under an id, with each session read from the session_data array.
 */
package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionsInformationLanguageAPIModel(
    val id: String,
    val language: String,
    @Json(name = "session_data") val sessionData: List<SessionsInformationDataAPIModel>,
)
