package app.groupdetails.ui

import app.focus.FilterState
import app.groupdetails.GroupDetailsEvent
import app.ui.action2.ActionDispatcher

class ConditionalEventAction(
    private val isDisabled: Boolean,
    private val dispatcher: ActionDispatcher,
    private val filterState: FilterState,
) : () -> Unit {
    override fun invoke() {
        // When disabled, no event is dispatched and the loading flag stays unchanged.
        if (!isDisabled) {
            dispatcher.dispatch(GroupDetailsEvent.PendingDialogShown)
            filterState.setLoading(true)
        }
    }
}
