/*
 * Adds one lazy item for each filter to a LazyListScope and leaves each cell to FilterItemContent.
 */
package app.dashboard2

import androidx.compose.foundation.lazy.LazyListScope
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter
import ge.tnet.superapp.core.ui.models.UiState

internal fun LazyListScope.FilterRowContent(
    filters: List<DashboardFilter>,
    state: UiState,
    onFilterClick: (DashboardFilter) -> Unit,
    filter: DashboardFilter?
) {
    // No keys are given, so items are tracked by position. The content-type mapper returns null
    // for every filter.
    items(
        count = filters.size,
        key = null,
        contentType = ItemAtIndexMapper(filters) { null }
    ) { index ->
        FilterItemContent(index, filters, state, onFilterClick, filter)
    }
}
