/*
 * Holds one cinema poster item read from JSON. The duration, imdb and shareUrl fields default to
 * null when their keys are absent. The trailerUrl field can be null but has no default.
 */
package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel

@JsonClass(generateAdapter = true)
internal data class CinemaSectionItemPosterAPIModel(
    val id: String,
    val duration: String? = null,
    val subscribed: Boolean,
    val state: CinemaSectionItemPosterAPIType,
    val imdb: String? = null,
    @Json(name = "trailer_url") val trailerUrl: String?,
    @Json(name = "share_url") val shareUrl: String? = null,
    val images: List<ImageModel>,
)
