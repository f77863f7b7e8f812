/*
 * Nested request object holding a single required cinema identifier string.
 */
package ge.tnet.superapp.features.cinema.api.model.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraDataRequest(
    @Json(name = "cinema_id") val cinemaId: String
)
