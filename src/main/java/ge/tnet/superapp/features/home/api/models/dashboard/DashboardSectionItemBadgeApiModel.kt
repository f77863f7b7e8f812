package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel

/**
 * API model of a dashboard section item badge.
 */
@JsonClass(generateAdapter = true)
data class DashboardSectionItemBadgeApiModel(
    val id: String? = null,
    @Json(name = "display_name") val displayName: String? = null,
    val icon: ImageModel? = null,
    @Json(name = "text_colors") val textColors: List<ThemeAPIModel>? = null,
    @Json(name = "background_colors") val backgroundColors: List<ThemeAPIModel>? = null,
)
