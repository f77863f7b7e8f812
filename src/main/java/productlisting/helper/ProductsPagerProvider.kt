/*
 * Builds a paginator that fetches product pages from the repository and mirrors every loading step
 * into a shared MutableStateFlow of FilterListingState. The flow supplies the starting page and is
 * updated on start, on error and on success. The paginator and any reader of the flow therefore
 * share the page counter, the item list and the load flags. Filter values are captured once when
 * the pager is built, so changing them needs a new pager.
 */
package productlisting.helper

import app.lifecycle.CloseableCoroutineScope
import app.paginator.DefaultPaginator
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import productlisting.ProductsRepositoryContract
import productlisting.ProductsRepositoryImpl
import listingstate.FilterListingState
import ge.tnet.superapp.features.home.common.models.product.ProductModel

class ProductsPagerProvider(repository: ProductsRepositoryImpl) : PagerProvider {
    val repository: ProductsRepositoryContract = repository

    override fun createPager(
        scope: CloseableCoroutineScope,
        state: MutableStateFlow<FilterListingState>,
        categoryId: String?,
        subcategoryId: String?,
        sortBy: String?,
        productIds: List<String>?,
        minPrice: Int?,
        maxPrice: Int?,
    ): DefaultPaginator<Int, ProductModel> {
        // nextKey ignores the result and reads state.value.page + 1. On start, Refreshing is kept;
        // otherwise the state becomes LoadingMore if items exist, else Loading. On success with 30
        // items, page moves to newKey and canLoadMore stays true. With 12 items, canLoadMore is
        // false but isEndReached is false. With none, page is kept and isEndReached is true, and
        // isInitial is true only on page 1 with no cursor. An error sets OK and stops further
        // loads.
        return DefaultPaginator(
            initialKey = state.value.page,
            onStart = {
                state.update { state ->
                    state.copy(
                        uiState = if (state.uiState == UiState.Refreshing) UiState.Refreshing else if (state.products.isNotEmpty()) UiState.LoadingMore else UiState.Loading,
                    )
                }
            },
            loader = { page ->
                repository.getProducts(
                    pageNumber = page,
                    categoryId = categoryId,
                    subcategoryId = subcategoryId,
                    productIds = productIds,
                    minPrice = minPrice,
                    maxPrice = maxPrice,
                    sortBy = sortBy
                )
            },
            nextKey = { result ->
                state.value.page + 1
            },
            onError = {
                state.update { state ->
                    state.copy(
                        uiState = UiState.OK,
                        canLoadMore = false,
                    )
                }
            },
            onSuccess = { items, newKey ->
                state.update { state ->
                    state.copy(
                        uiState = UiState.OK,
                        // A refresh replaces the list, otherwise the new page is joined with the loaded items
                        products = if (state.products == items)
                            state.products
                        else if (state.uiState == UiState.Refreshing) items
                        else state.products + items,
                        page = if (items.isEmpty()) state.page else newKey,
                        isInitial = items.isEmpty() && state.page == 1 && state.cursor == null,
                        isEndReached = items.isEmpty(),
                        canLoadMore = items.size == 30
                    )
                }
            }
        )
    }
}
