/*
 * Composable holder that renders FilterCategoriesSection for the filter state it was built with.
 */
package orderhistory

import androidx.compose.runtime.Composable
import orderhistory.filter.OrderHistoryFilterState

class FilterSectionWrapper(private val state: OrderHistoryFilterState, private val changedFlags: Int) {

    @Composable
    fun Content() {
        FilterCategoriesSection(state)
    }

}
