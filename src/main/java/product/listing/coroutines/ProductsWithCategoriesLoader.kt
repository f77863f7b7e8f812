/*
 * Loads a listing's products with categories, then its filters, and writes both into the view
 * model's state in one update. State goes to Loading first, and the filters request starts only
 * after the products result is awaited, so the two calls run one after the other. Only the
 * products result decides success; a failed filters call just leaves filtersData null.
 */
package product.listing.coroutines

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.product.listing.presentation.vm.ProductsScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal class ProductsWithCategoriesLoader(
    private val viewModel: ProductsScreenViewModel,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            state.update { it.copy(uiState = UiState.Loading) }

            // Read once, before the requests, and reused for the price range and for choosing
            // between the two empty flags.
            val currentFilters = state.value.filterState

            val productsLazyFlow = scope.async {
                // An empty category id or empty price text becomes null; non-integer price text
                // makes toInt throw, which await rethrows.
                listingRepository.getProductsWithCategories(
                    sectionId = listingArgs.sectionId,
                    categoryId = listingArgs.categoryId.ifEmpty { null },
                    filters = state.value.filterState?.selectedProperties?.map { it.id }
                        ?.ifEmpty { null },
                    priceFrom = currentFilters?.priceRange?.priceFrom?.ifEmpty { null }?.toInt(),
                    priceTo = currentFilters?.priceRange?.priceTo?.ifEmpty { null }?.toInt(),
                    forceRefresh = forceRefresh
                )
            }

            val productsResult = productsLazyFlow.await()

            // Filters are requested only once the products request has finished
            val filtersLazyFlow = scope.async {
                // Falls back to the section id when the category id is empty.
                filtersRepository.getFilters(
                    listingArgs.categoryId.ifEmpty { listingArgs.sectionId }
                )
            }

            val filtersResult = filtersLazyFlow.await()

            productsResult.onSuccess { response ->
                val filters = filtersResult.getOrNull()
                state.update {
                    // Both empty flags need no products, no categories and no banners;
                    // currentFilters picks which one is set: null sets showEmptyState, otherwise
                    // isFilterResultEmpty.
                    it.copy(
                        uiState = UiState.OK,
                        products = response?.products ?: listOf(),
                        productsWithCategory = response,
                        showEmptyState = response?.products?.isEmpty() == true &&
                            response.categories.first.isEmpty() && response.banners.isEmpty() && currentFilters == null,
                        isFilterResultEmpty = response?.products?.isEmpty() == true &&
                            response.categories.first.isEmpty() && response.banners.isEmpty() && currentFilters != null,
                        filtersData = filters
                    )
                }
            }.onFailure {
                // Runs only when the products call failed, so its exception is normally the one
                // reported.
                state.update { viewState ->
                    viewState.copy(
                        uiState = UiState.Error(
                            (productsResult.exceptionOrNull() ?: filtersResult.exceptionOrNull())
                                ?: Throwable()
                        )
                    )
                }
            }
        }
    }
}
