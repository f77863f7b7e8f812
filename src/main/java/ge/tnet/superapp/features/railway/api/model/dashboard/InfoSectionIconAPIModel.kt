/*
 * Describes an info-section icon, an image URL plus background colors, and requests a generated
 * Moshi adapter through its annotation.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel

@JsonClass(generateAdapter = true)
data class InfoSectionIconAPIModel(
    val url: String,
    @Json(name = "background_colors") val backgroundColors: List<ThemeAPIModel>,
)
