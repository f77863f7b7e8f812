/*
 * A lazy-list item that shows the empty state. It passes the select-date flag, the date from
 * selectedDataState and the current screen mode, and it does not use the item scope.
 */
package app.departure

import app.railway.search2.SearchContract
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class TicketListItemContent(
    private val state: SearchContract.State,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        showEmptyState(
            displaySelectDateEmptyState = state.displaySelectDateEmptyState,
            selectedDate = state.selectedDataState.date,
            screenMode = state.screenMode,
        )
    }
}
