/*
 * Holds the state of a direct-link dashboard section using only the fields shared through
 * IDashboardSectionStateModel, with no extra payload.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardAdditionalInfo
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes

/**
 * Unlike DashboardSectionStateModel, badges has no default here, so callers must pass it
 * explicitly, even as null.
 */
data class DirectLinkSectionStateModel(
    override val id: String,
    override val sectionType: DashboardSectionTypes,
    override val contentType: DashboardContentTypes,
    override val icon: DashboardSectionIconModel?,
    override val itemRatio: ImageType?,
    override val hasAllButton: Boolean,
    override val destination: DashboardDestinationTypes,
    override val displayName: String,
    override val description: String,
    override val additionalInfo: DashboardAdditionalInfo,
    override val selectedFilter: String? = null,
    override val enriched: Boolean = true,
    override val badges: List<DashboardSectionItemBadgeModel>?
) : IDashboardSectionStateModel
