/*
 * Holds one dashboard section's state together with its list of product and banner items,
 * satisfying the shared section-state contract so it can be handled alongside other section kinds.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardAdditionalInfo
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import ge.tnet.superapp.features.home.api.models.withProductsAndBanners.WithProductsAndBannersModel

data class WithProductsAndBannersSectionStateModel(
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
    override val badges: List<DashboardSectionItemBadgeModel>? = null,
    val items: List<WithProductsAndBannersModel>,
) : IDashboardSectionStateModel
