package listingstate

import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.filter.common.model.FilterStateModel
import ge.tnet.superapp.features.filter.common.model.FiltersData
import ge.tnet.superapp.features.home.api.models.dashboard.IDashboardSectionStateModel
import ge.tnet.superapp.features.home.common.models.product.ProductModel
import ge.tnet.superapp.features.product.listing.presentation.models.ProductsWithCategoryStateModel

/**
 * The product listing's state: what ProductsScreenViewModel holds, its loaders and pager write and
 * the listing screen reads. The first eighteen members are in the order the view model builds it.
 */
data class FilterListingState(
    val uiState: UiState = UiState.Loading,
    val title: String = "",
    val categoryId: String = "",
    val imageType: ImageType = ImageType.PORTRAIT,
    val destinationType: DashboardDestinationTypes = DashboardDestinationTypes.PRODUCT_CATEGORIES,
    val products: List<ProductModel> = emptyList(),
    val productsWithCategory: ProductsWithCategoryStateModel? = null,
    val sections: List<IDashboardSectionStateModel> = emptyList(),
    val showEmptyState: Boolean = false,
    val displayBackButton: Boolean = false,
    val searchQuery: String = "",
    /** The section's filters the listing was opened with. */
    val filters: List<DashboardFilter> = emptyList(),
    /** Filters are set and the listing came back empty. */
    val isFilterResultEmpty: Boolean = false,
    val filterState: FilterStateModel? = null,
    val filtersData: FiltersData? = null,
    val canLoadMore: Boolean = true,
    val refreshType: Int = 2,
    val isEndReached: Boolean = false,
    /** The next page the pager asks for. */
    val page: Int = 1,
    val isInitial: Boolean = false,
    val cursor: String? = null,
    val showConnectionError: Boolean = false,
    val isSearchEnabled: Boolean = true,
) {
    /** A next page is on its way. */
    val isLoadingNextPage: Boolean get() = uiState is UiState.LoadingMore
}
