/*
 * An image's orientation, mapped from the API's lowercase strings through the @Json names.
 */
package ge.tnet.superapp.core.api.model.image

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ImageType {
    @Json(name = "portrait")
    PORTRAIT,

    @Json(name = "square")
    SQUARE,

    @Json(name = "landscape")
    LANDSCAPE
}
