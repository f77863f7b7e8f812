/*
 * Holds one banner as read from the API, with background_color mapped to backgroundColor; every
 * property is non-null, so MelveViaBannerAPIModelJsonAdapter rejects a banner that lacks any of
 * them.
 */
package ge.tnet.superapp.features.technical.inspection.api.models.melveVia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.link.LinkAPIModel

@JsonClass(generateAdapter = true)
data class MelveViaBannerAPIModel(
    val id: String,
    val title: String,
    val link: LinkAPIModel,

    @Json(name = "background_color")
    val backgroundColor: String,

    val image: ImageModel
)
