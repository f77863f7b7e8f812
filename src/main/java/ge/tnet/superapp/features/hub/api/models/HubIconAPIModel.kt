/*
 * Holds a hub icon read from JSON: an image url and a list of ThemeAPIModel background colours,
 * both required.
 */
package ge.tnet.superapp.features.hub.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel

@JsonClass(generateAdapter = true)
data class HubIconAPIModel(
    val url: String,
    @Json(name = "background_colors") val backgroundColors: List<ThemeAPIModel>,
)
