/*
 * Optional promo badge data read by Moshi: a title, a color taken from the "background_color" key,
 * and an image, each defaulting to null when absent.
 */
package ge.tnet.superapp.core.api.model.promoBadge

import ge.tnet.superapp.core.api.model.image.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoBadgeAPIModel(
    val title: String? = null,
    @Json(name = "background_color") val backgroundColor: String? = null,
    val image: ImageModel? = null,
)
