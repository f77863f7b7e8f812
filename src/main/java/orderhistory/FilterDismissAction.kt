/*
 * Click handler for clear filters: while the state is loading it does nothing; otherwise it drops
 * focus and dispatches OrderHistoryAction.ClearFilters.
 */
package orderhistory

import androidx.compose.ui.focus.FocusManager
import app.ui.action2.ActionDispatcher
import app.orderhistory.OrderHistoryAction
import orderhistory.filter.OrderHistoryFilterState
import ge.tnet.superapp.core.ui.models.UiState

class FilterDismissAction(private val state: OrderHistoryFilterState, private val viewModel: FocusManager, private val eventHandler: ActionDispatcher) : () -> Unit {

    override fun invoke() {
        if (state.uiState is UiState.Loading) return
        viewModel.clearFocus(false)
        eventHandler.dispatch(OrderHistoryAction.ClearFilters)
    }

}
