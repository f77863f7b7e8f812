package ge.tnet.superapp.core.api.model.image

import com.squareup.moshi.JsonClass

/** An image as the API sends it; read and written by ImageModelJsonAdapter. */
@JsonClass(generateAdapter = true)
data class ImageModel(
    val id: String?,
    val url: String,
    val size: ImageSizeModel,
    val galleryType: ImageGalleryType?
)
