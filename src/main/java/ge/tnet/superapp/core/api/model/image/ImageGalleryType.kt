/*
 * Where an image sits in a gallery, mapped from the API's lowercase names.
 */
package ge.tnet.superapp.core.api.model.image

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ImageGalleryType {
    @Json(name = "regular")
    REGULAR,

    @Json(name = "cover")
    COVER
}
