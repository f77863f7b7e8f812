/*
 * Private composable that renders FilterDateRangeSection for the given filter state and nothing
 * else.
 */
package orderhistory

import androidx.compose.runtime.Composable
import orderhistory.filter.OrderHistoryFilterState

@Composable
private fun TypeItemContent(
    state: OrderHistoryFilterState,
) {
    FilterDateRangeSection(state)
}
