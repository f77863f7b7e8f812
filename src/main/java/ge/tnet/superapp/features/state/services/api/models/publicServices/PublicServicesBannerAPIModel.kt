/*
 * Model of the banner, with a title, link and image. backgroundColor holds the raw
 * background_color string exactly as it arrives in JSON.
 */
package ge.tnet.superapp.features.state.services.api.models.publicServices

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.link.LinkAPIModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class PublicServicesBannerAPIModel(
    val title: String,
    val link: LinkAPIModel,
    @Json(name = "background_color")
    val backgroundColor: String,
    val image: ImageModel
)
