/*
 * Lists the link target kinds, each read from and written as a lowercase JSON string.
 */
package ge.tnet.superapp.core.api.model.link

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LinkAPIType {
    @Json(name = "blank")
    BLANK,

    @Json(name = "deep")
    DEEP,

    @Json(name = "dynamic")
    DYNAMIC
}
