/*
 * Holds one home-dashboard section as read from JSON: required id, type, destination, text and
 * additional-info fields, plus an optional icon, item ratio, all-button flag, items and badges.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageType

/**
 * Only hasAllButton, items and badges carry defaults, so only their absence from the JSON changes
 * how the adapter builds this class.
 */
@JsonClass(generateAdapter = true)
data class DashboardSectionApiModel(
    val id: String,
    @Json(name = "section_type") val sectionType: DashboardSectionTypes,
    @Json(name = "content_type") val contentType: DashboardContentTypes,
    val icon: DashboardSectionIconApiModel?,
    @Json(name = "item_ratio") val itemRatio: ImageType?,
    @Json(name = "has_all_button") val hasAllButton: Boolean? = false,
    val destination: DashboardDestinationTypesAPIEnum,
    @Json(name = "display_name") val displayName: String,
    val description: String,
    @Json(name = "additional_info") val additionalInfo: DashboardAdditionalInfoAPIModel,
    val items: List<DashboardSectionItemApiModel>? = null,
    val badges: List<DashboardSectionItemBadgeApiModel>? = null,
)
