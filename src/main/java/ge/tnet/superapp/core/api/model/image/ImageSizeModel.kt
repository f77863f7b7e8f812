package ge.tnet.superapp.core.api.model.image

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** An image's shape and pixel size; read and written by ImageSizeModelJsonAdapter. */
@Parcelize
@JsonClass(generateAdapter = true)
data class ImageSizeModel(
    val type: ImageType,
    val width: Int,
    val height: Int
) : Parcelable
