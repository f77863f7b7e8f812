/*
 * Composable holder that passes its stored modifier and filter state straight to FilterSliderRow.
 */
package orderhistory

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import orderhistory.filter.OrderHistoryFilterState

class FilterScreenWrapper(private val modifier: Modifier, private val state: OrderHistoryFilterState, private val changedFlags: Int) {

    @Composable
    fun Content() {
        FilterSliderRow(modifier, state)
    }

}
