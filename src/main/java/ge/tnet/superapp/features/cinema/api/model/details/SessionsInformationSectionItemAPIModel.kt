/*
 * Describes one cinema entry in a sessions section: its id, numeric cinema id, name and icon, its
 * sessions grouped by language, and an expanded flag.
 */
package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel

@JsonClass(generateAdapter = true)
data class SessionsInformationSectionItemAPIModel(
    val id: String,
    @Json(name="cinema_id") val cinemaId: Int,
    @Json(name="cinema_name") val cinemaName: String,
    @Json(name="cinema_icon") val cinemaIcon: ImageModel,
    val languages: List<SessionsInformationLanguageAPIModel>,
    val expanded: Boolean,
)
