/*
 * Loads the first page of products for a dashboard section when a filter is picked, and passes the
 * resulting UI state and section list to a callback. Because invoke suspends, it must be called
 * from a coroutine.
 */
package productlisting.helper

import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.IDashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.helper.getProductsByFilter
import productlisting.ProductsRepositoryContract
import productlisting.ProductsRepositoryImpl

class ProductsFilterActionHelper(repository: ProductsRepositoryImpl, val dispatchers: AddressDispatchers) {
    val repository: ProductsRepositoryContract = repository

    suspend operator fun invoke(
        model: DashboardSectionStateModel,
        filter: DashboardFilter,
        sections: List<IDashboardSectionStateModel>,
        handler: (UiState, List<IDashboardSectionStateModel>) -> Unit
    ) {
        // A checked filter sends no subcategory, so the request covers the whole category given by
        // model.id. An unchecked one narrows it to filter.id, and paging always restarts at page
        // 1.
        repository.getProducts(
            pageNumber = 1,
            categoryId = model.id,
            subcategoryId = if (filter.checked) null else filter.id,
        ).let { result ->
            result.onSuccess {
                handler.invoke(UiState.OK, model.getProductsByFilter(filter,sections, it))
            }
            result.onFailure {
                // On failure the callback gets an empty list, not the incoming sections, along
                // with the wrapped error.
                handler.invoke(UiState.Error(it), emptyList())
            }
        }
    }
}
