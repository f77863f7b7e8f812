package orderhistory

import androidx.compose.foundation.lazy.LazyListScope
import orderhistory.filter.OrderHistoryFilterState

class FilterLazyListBuilder(private val state: OrderHistoryFilterState) {

    /**
     * Adds four items in a fixed order: the first, second and third filter items, then the filter
     * screen.
     */
    fun build(lazyListScope: LazyListScope) {
        lazyListScope.item {
            FilterListFirstItemContent(state).Content(this)
        }
        lazyListScope.item {
            FilterListSecondItemContent(state).Content(this)
        }
        lazyListScope.item {
            FilterListThirdItemContent(state).Content(this)
        }
        lazyListScope.item {
            LazyItemFilterContent(state).Content(this)
        }
    }

}
