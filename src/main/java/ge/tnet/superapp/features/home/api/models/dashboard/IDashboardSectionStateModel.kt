/*
 * Defines the properties that every dashboard section state shares, so grid and menu sections can
 * be handled through one type; only displayNameTextColors has a body.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardAdditionalInfo
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel

/**
 * displayNameTextColors returns null unless an implementer overrides it, so the grid and menu
 * classes can leave it out of their constructors.
 */
interface IDashboardSectionStateModel {
    val id: String
    val sectionType: DashboardSectionTypes
    val contentType: DashboardContentTypes
    val icon: DashboardSectionIconModel?
    val itemRatio: ImageType?
    val hasAllButton: Boolean
    val destination: DashboardDestinationTypes
    val displayName: String
    val description: String
    val additionalInfo: DashboardAdditionalInfo
    val selectedFilter: String?
    val enriched: Boolean
    val badges: List<DashboardSectionItemBadgeModel>?
    val displayNameTextColors: List<ItemThemeParameterModel>? get() = null
}
