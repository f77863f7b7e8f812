/*
 * Holds the state of one dashboard section that carries products: all the shared fields from
 * IDashboardSectionStateModel plus a list of ProductModel entries. Callers may omit selectedFilter
 * and badges, which default to null, and enriched, which defaults to true.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardAdditionalInfo
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import ge.tnet.superapp.features.home.common.models.product.ProductModel

/**
 * products is the only property not required by the interface, and it has no default, so every
 * construction must supply a list, even an empty one.
 */
data class DashboardSectionStateModel(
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
    val products: List<ProductModel>
) : IDashboardSectionStateModel
