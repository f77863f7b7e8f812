package ge.tnet.superapp.core.api.model.image

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** An image as the API sends it; read and written by ImageModelJsonAdapter, and carried in navigation arguments. */
@Parcelize
@JsonClass(generateAdapter = true)
data class ImageModel(
    val id: String?,
    val url: String,
    val size: ImageSizeModel,
    val galleryType: ImageGalleryType?
) : Parcelable
