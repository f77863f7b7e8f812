/*
 * Describes a petrol banner whose five properties are all required and non-null; the background
 * color comes from the background_color key as a string.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.link.LinkAPIModel

@JsonClass(generateAdapter = true)
data class PetrolBannerAPIModel(
    val id: String,
    val title: String,
    val link: LinkAPIModel,
    @Json(name = "background_color") val backgroundColor: String,
    val image: ImageModel
)
