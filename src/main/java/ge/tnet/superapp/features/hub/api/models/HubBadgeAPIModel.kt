/*
 * Holds a hub badge read from JSON: an id, a display name, an optional icon that defaults to null,
 * and lists of ThemeAPIModel for text and background colours.
 */
package ge.tnet.superapp.features.hub.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel

@JsonClass(generateAdapter = true)
data class HubBadgeAPIModel(
    val id: String,
    @Json(name = "display_name") val displayName: String,
    val icon: String? = null,
    @Json(name = "text_colors") val textColors: List<ThemeAPIModel>,
    @Json(name = "background_colors") val backgroundColors: List<ThemeAPIModel>,
)
