package orderhistory

import androidx.compose.foundation.lazy.LazyListScope
import orderhistory.filter.OrderHistoryFilterState

class FilterLazyListBuilder(private val state: OrderHistoryFilterState) {

    /**
     * Adds four items in a fixed order: the categories, the statuses, the price range and the date
     * range sections.
     */
    fun build(lazyListScope: LazyListScope) {
        lazyListScope.item {
            FilterSectionWrapper(state, 0).Content()
        }
        lazyListScope.item {
            FilterHeaderWrapper(state, 0).Content()
        }
        lazyListScope.item {
            FilterPriceRangeSection(state)
        }
        lazyListScope.item {
            FilterDateRangeSection(state)
        }
    }

}
