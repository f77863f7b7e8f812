/*
 * Holds a home-screen item read from JSON, with a required id and an optional link and image.
 */
package ge.tnet.superapp.features.home.api.models.withProductsAndBanners

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.link.LinkAPIModel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithProductsAndBannersModel(
    val id: String,
    val link: LinkAPIModel?,
    val image: ImageModel?
)
