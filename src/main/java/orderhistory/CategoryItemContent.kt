/*
 * Private composable that renders FilterStatusSection for the given filter state and nothing else.
 */
package orderhistory

import androidx.compose.runtime.Composable
import orderhistory.filter.OrderHistoryFilterState

@Composable
private fun CategoryItemContent(
    state: OrderHistoryFilterState,
) {
    FilterStatusSection(state)
}
