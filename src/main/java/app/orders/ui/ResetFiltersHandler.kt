/*
 * A callback that clears focus, then dispatches an order-filter reset event.
 */
package app.orders.ui

import events.OrderEvents
import app.ui.action2.ActionDispatcher
import androidx.compose.ui.focus.FocusManager

/** ACTION HANDLER 2 */
internal class ResetFiltersHandler(
    private val filterState: FocusManager,
    private val dispatcher: ActionDispatcher,
) : () -> Unit {
    override fun invoke() {
        // Passing true forces the focus to clear even if the focused node would keep it.
        filterState.clearFocus(true)
        dispatcher.dispatch(
            OrderEvents.ResetFiltersEvent
        )
    }
}
