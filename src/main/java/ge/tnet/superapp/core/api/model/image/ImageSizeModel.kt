package ge.tnet.superapp.core.api.model.image

import com.squareup.moshi.JsonClass

/** An image's shape and pixel size; read and written by ImageSizeModelJsonAdapter. */
@JsonClass(generateAdapter = true)
data class ImageSizeModel(
    val type: ImageType,
    val width: Int,
    val height: Int
)
