/*
 * Private composable that renders FilterPriceRangeSection for the given filter state and nothing
 * else.
 */
package orderhistory

import androidx.compose.runtime.Composable
import orderhistory.filter.OrderHistoryFilterState

@Composable
private fun StatusFilterContent(
    state: OrderHistoryFilterState,
) {
    FilterPriceRangeSection(state)
}
