/*
 * Holds an image's size, which is its ImageType plus an optional width and height, with every
 * field defaulting to null.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageType

@JsonClass(generateAdapter = true)
data class DashboardSectionItemImageSizeApiModel(
    val type: ImageType? = null,
    val width: Int? = null,
    val height: Int? = null
)
