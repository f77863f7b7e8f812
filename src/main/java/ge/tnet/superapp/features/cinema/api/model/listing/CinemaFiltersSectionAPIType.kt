/*
 * Maps the JSON string pill, the single declared value, to PILL.
 */
package ge.tnet.superapp.features.cinema.api.model.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CinemaFiltersSectionAPIType {
    @Json(name = "pill")
    PILL,
}
