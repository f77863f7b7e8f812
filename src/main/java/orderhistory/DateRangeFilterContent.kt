/*
 * Shows two text fields side by side. The first displays minPrice and reports edits as MinPriceSet
 * through FromDateChangeAction. The second displays maxPrice and reports MaxPriceSet through
 * ToDateChangeAction. Both fields get the same loading flag, read once from uiState.
 */
package orderhistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.sizes.SuperTheme
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import orderhistory.filter.OrderHistoryFilterState

@Composable
internal fun DateRangeFilterContent(
    state: OrderHistoryFilterState,
    dispatcher: ActionDispatcher
) {
    val isLoading = state.uiState is UiState.Loading

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SuperTheme.LocalSuperImages.current.spacing.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FilterSearchField(
            modifier = Modifier.weight(1f),
            searchQuery = state.minPrice.orEmpty(),
            placeholder = stringResource(R.string.order_history_filter_from),
            isLoading = isLoading,
            onValueChange = FromDateChangeAction(dispatcher)
        )
        FilterSearchField(
            modifier = Modifier.weight(1f),
            searchQuery = state.maxPrice.orEmpty(),
            placeholder = stringResource(R.string.order_history_filter_to),
            isLoading = isLoading,
            onValueChange = ToDateChangeAction(dispatcher)
        )
    }
}
