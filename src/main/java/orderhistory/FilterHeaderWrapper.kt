/*
 * Composable holder that renders FilterStatusSection for the filter state it was built with.
 */
package orderhistory

import androidx.compose.runtime.Composable
import orderhistory.filter.OrderHistoryFilterState

class FilterHeaderWrapper(private val state: OrderHistoryFilterState, private val changedFlags: Int) {

    @Composable
    fun Content() {
        FilterStatusSection(state)
    }

}
