/*
 * Holds an icon's image URL and its background colors, which are read from the JSON key
 * background_colors.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.Json
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel

data class DirectLinkIconAPIModel(
    val url: String,
    @Json(name = "background_colors") val backgroundColors: List<ThemeAPIModel>,
)
