/*
 * Holds the display state of a dashboard section whose items are cinema entries, filling the
 * shared section contract through overridden properties and adding its own item list and display
 * flags.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import cinema.CinemaItemModel
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ge.tnet.superapp.features.home.common.models.DashboardAdditionalInfo
import ge.tnet.superapp.features.home.common.models.DashboardSectionIconModel

/**
 * As a data class, equality and copy() cover every constructor property, including items and the
 * three flags; defaults leave scrolling, error message and placeholder off, enriched on, and the
 * optional text color, filter, badge, link and background values null.
 */
data class CinemaSectionStateModel(
    override val id: String,
    override val sectionType: DashboardSectionTypes,
    override val contentType: DashboardContentTypes,
    override val icon: DashboardSectionIconModel?,
    override val itemRatio: ImageType?,
    override val hasAllButton: Boolean,
    override val destination: DashboardDestinationTypes,
    override val displayName: String,
    override val displayNameTextColors: List<ItemThemeParameterModel>? = null,
    override val description: String,
    override val additionalInfo: DashboardAdditionalInfo,
    override val selectedFilter: String? = null,
    override val enriched: Boolean = true,
    override val badges: List<DashboardSectionItemBadgeModel>? = null,
    override val deepLink: String? = null,
    override val backgroundImage: ImageModel? = null,
    val items: List<CinemaItemModel>,
    val userScrollEnabled: Boolean = false,
    val displayErrorMessage: Boolean = false,
    val displayPlaceholder: Boolean = false,
) : IDashboardSectionStateModel
