/*
 * One category entry from the categories response: an id, a title, an image and an ImageType in
 * item_ratio, all required.
 */
package ge.tnet.superapp.features.product.categories.api.models

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCategory(
    val id: String,
    val item_ratio: ImageType,
    val title: String,
    val image: ImageModel
)
