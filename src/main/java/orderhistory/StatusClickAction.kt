/*
 * Click handler for one status row: it ignores taps while the filter state is loading, drops
 * focus, then dispatches StatusClicked for that status. The state it checks is the one captured
 * when this handler was built.
 */
package orderhistory

import app.orderhistory.OrderHistoryAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryItemStatus
import androidx.compose.ui.focus.FocusManager
import orderhistory.filter.OrderHistoryFilterState

internal class StatusClickAction(
    private val state: OrderHistoryFilterState,
    private val navigator: FocusManager,
    private val dispatcher: ActionDispatcher,
    private val status: OrderHistoryItemStatus
) : () -> Unit {
    override fun invoke() {
        // Clicks during loading are ignored; otherwise navigator.clearFocus(false) runs before
        // StatusClicked is dispatched.
        if (state.uiState is UiState.Loading) return
        navigator.clearFocus(false)
        // The whole status object is sent, not an id.
        dispatcher.dispatch(OrderHistoryAction.StatusClicked(status))
    }
}
