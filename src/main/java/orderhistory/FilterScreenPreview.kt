/*
 * Private wrapper that renders only FilterCategoriesSection for the given state.
 */
package orderhistory

import androidx.compose.runtime.Composable
import orderhistory.filter.OrderHistoryFilterState

@Composable
private fun FilterScreenPreview(state: OrderHistoryFilterState) {
    FilterCategoriesSection(state)
}
