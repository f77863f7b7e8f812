/*
 * Describes one category read from JSON: id, title, image, an item ratio taken from the key
 * item_ratio, and an optional description that defaults to null.
 */
package ge.tnet.superapp.features.wowchy.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageType

@JsonClass(generateAdapter = true)
data class WowchyCategoryAPIModel(
    val id: String,
    @Json(name = "item_ratio") val itemRatio: ImageType,
    val title: String,
    val description: String? = null,
    val image: ImageModel,
)
