/*
 * Describes one image of a dashboard section item as it is read from JSON: id, url, nested size
 * and gallery type.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageGalleryType

/**
 * Each field defaults to null, so a key missing from the JSON leaves that field null.
 */
@JsonClass(generateAdapter = true)
data class DashboardSectionItemImageApiModel(
    val id: String? = null,
    val url: String? = null,
    val size: DashboardSectionItemImageSizeApiModel? = null,
    @Json(name = "gallery_type")
    val galleryType: ImageGalleryType? = null,
)
