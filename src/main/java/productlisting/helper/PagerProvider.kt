/*
 * Declares how the product listing gets its paginator: an implementation builds a DefaultPaginator
 * keyed by Int that pages ProductModel items into the given listing state.
 */
package productlisting.helper

import app.lifecycle.CloseableCoroutineScope
import app.paginator.DefaultPaginator
import ge.tnet.superapp.features.home.common.models.product.ProductModel
import kotlinx.coroutines.flow.MutableStateFlow
import listingstate.FilterListingState

/** Builds the product listing's pager over the listing state it pages into. */
interface PagerProvider {
    /**
     * The filters are all fixed when the pager is created, and each of them may be null.
     */
    fun createPager(
        scope: CloseableCoroutineScope,
        state: MutableStateFlow<FilterListingState>,
        categoryId: String?,
        subcategoryId: String?,
        sortBy: String?,
        productIds: List<String>?,
        minPrice: Int?,
        maxPrice: Int?,
    ): DefaultPaginator<Int, ProductModel>
}
