/*
 * Draws one cell of the filter row: it looks up the filter at the given index and renders it as a
 * FilterChip. While the state is Loading, a circular placeholder covers the chip.
 */
package app.dashboard2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.extensions.defaultPlaceholder
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter
import ge.tnet.superapp.core.ui.models.UiState

@Composable
internal fun LazyItemScope.FilterItemContent(
    index: Int,
    filters: List<DashboardFilter>,
    state: UiState,
    onFilterClick: (DashboardFilter) -> Unit,
    filter: DashboardFilter?
) {
    // The index must lie within filters. FilterRowContent keeps this true by declaring exactly
    // filters.size items.
    val item = filters[index]
    FilterChip(
        modifier = Modifier.defaultPlaceholder(
            visible = state == UiState.Loading,
            shape = CircleShape
        ),
        onFilterClick = onFilterClick,
        filter = item,
        otherFilter = filter
    )
}
