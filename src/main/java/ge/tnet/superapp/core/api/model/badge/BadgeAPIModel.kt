/*
 * Badge record read from JSON by Moshi. Only id is required; icon, display name and the two colour
 * lists come from snake_case keys and default to null when absent.
 */
package ge.tnet.superapp.core.api.model.badge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel

@JsonClass(generateAdapter = true)
data class BadgeAPIModel(
    val id: Int,
    val icon: ImageModel? = null,
    @Json(name = "display_name")
    val displayName: String? = null,
    @Json(name = "text_colors")
    val textColors: List<ThemeAPIModel>? = null,
    @Json(name = "background_colors")
    val backgroundColors: List<ThemeAPIModel>? = null,
)
