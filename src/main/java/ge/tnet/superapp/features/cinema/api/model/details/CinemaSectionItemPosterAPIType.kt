/*
 * Poster state, read from the JSON strings released or upcoming.
 */
package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CinemaSectionItemPosterAPIType {
    @Json(name = "released") RELEASED,
    @Json(name = "upcoming") UPCOMING
}
