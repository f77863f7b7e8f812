package app.orders.ui

import app.orders.events.OrderEvents
import app.ui.action2.ActionDispatcher
import app.focus.i_2

/** ACTION HANDLER 2 */
internal class ResetFiltersHandler(
    private val filterState: i_2,
    private val dispatcher: ActionDispatcher,
) : () -> Unit {
    override fun invoke() {
        // This runs before the reset event is dispatched, so it always comes first.
        filterState.n(true)
        dispatcher.dispatch(
            OrderEvents.ResetFiltersEvent
        )
    }
}
