/*
 * Describes one hub sub-item, with three color lists mapped from snake_case JSON keys by a
 * generated Moshi adapter. Only link and badge may be missing and then default to null; every
 * other field is required.
 */
package ge.tnet.superapp.features.hub.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.link.LinkAPIModel
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel

@JsonClass(generateAdapter = true)
data class HubSubItemsAPIModel(
    val id: String,
    val title: String,
    val destination: HubDestinationAPIType,
    val type: HubDestinationAPIType,
    val link: LinkAPIModel? = null,
    val badge: HubBadgeAPIModel? = null,
    @Json(name = "text_colors") val textColors: List<ThemeAPIModel>,
    @Json(name = "background_colors") val backgroundColors: List<ThemeAPIModel>,
    @Json(name = "icon_colors") val iconColors: List<ThemeAPIModel>,
)
