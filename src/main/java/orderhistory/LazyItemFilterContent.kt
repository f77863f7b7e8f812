/*
 * Renders OrderHistoryFilterScreen for the stored filter state from inside a lazy list item's
 * content.
 */
package orderhistory

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import orderhistory.filter.OrderHistoryFilterState

class LazyItemFilterContent(private val state: OrderHistoryFilterState) {

    @Composable
    fun Content(lazyItemScope: LazyItemScope) {
        OrderHistoryFilterScreen(state)
    }

}
