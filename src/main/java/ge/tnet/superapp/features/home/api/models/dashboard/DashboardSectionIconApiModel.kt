/*
 * Describes a section icon: optional url and size, plus a required list of background colors read
 * from background_colors.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel

@JsonClass(generateAdapter = true)
data class DashboardSectionIconApiModel(
    val url: String?,
    val size: DashboardSectionItemImageSizeApiModel?,
    @Json(name = "background_colors") val backgroundColors: List<ThemeAPIModel>,
)
