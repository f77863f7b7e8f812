/*
 * Lists the theme kinds, each read from and written as a lowercase JSON string.
 */
package ge.tnet.superapp.core.api.model.theme

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ThemeAPIType {
    @Json(name = "dark")
    DARK,

    @Json(name = "light")
    LIGHT
}
