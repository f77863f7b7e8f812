/*
 * Describes one ZenreVel entry: an id, a title, a times block, an integer quantity and an image,
 * all required.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel

@JsonClass(generateAdapter = true)
data class ZenreVelItemModel(
    val id: String,
    val title: String,
    val details: ZenreVelDetailsModel,
    val quantity: Int,
    val media: ImageModel,
)
