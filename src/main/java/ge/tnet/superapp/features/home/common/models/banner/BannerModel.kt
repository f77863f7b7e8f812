/*
 * Holds one home-screen banner read from JSON: its id, title, link, background color and image,
 * each mapped from the snake_case key in its @Json annotation.
 */
package ge.tnet.superapp.features.home.common.models.banner

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.link.LinkAPIModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerModel(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "link") val link: LinkAPIModel,
    @Json(name = "background_color") val backgroundColor: String,
    @Json(name = "image") val image: ImageModel
)
