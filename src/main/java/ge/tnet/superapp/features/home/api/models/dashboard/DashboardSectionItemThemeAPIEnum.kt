/*
 * Maps the JSON strings light and dark to themes. Moshi's built-in enum adapter rejects any other
 * string.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DashboardSectionItemThemeAPIEnum {
    @Json(name = "light") LIGHT,
    @Json(name = "dark") DARK,
}
