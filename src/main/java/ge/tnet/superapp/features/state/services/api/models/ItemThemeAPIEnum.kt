/*
 * Theme variant for items, read from the JSON strings "light" and "dark".
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ItemThemeAPIEnum {
    @Json(name = "light") LIGHT,
    @Json(name = "dark") DARK
}
