/*
 * Holds one cinema listing item read from JSON, with required text, state, subscription flag and
 * images, and optional imdb, duration and trailer_url values.
 */
package ge.tnet.superapp.features.cinema.api.model.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.features.cinema.api.model.details.CinemaSectionItemPosterAPIType

/**
 * Nullable properties may be left out of the JSON; all the others must appear.
 */
@JsonClass(generateAdapter = true)
data class CinemaListingSectionItemAPIModel(
    val id: String,
    val title: String,
    val description: String,
    val imdb: String?,
    val duration: String?,
    val state: CinemaSectionItemPosterAPIType,
    val subscribed: Boolean,
    val images: List<ImageModel>,
    @Json(name = "trailer_url") val trailerUrl: String?
)
