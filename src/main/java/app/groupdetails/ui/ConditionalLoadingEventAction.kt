package app.groupdetails.ui

import app.focus.FilterState
import app.groupdetails.GroupDetailsEvent
import app.ui.action2.ActionDispatcher

class ConditionalLoadingEventAction(
    private val isDisabled: Boolean,
    private val dispatcher: ActionDispatcher,
    private val isChecked: Boolean,
    private val filterState: FilterState,
) : () -> Unit {
    override fun invoke() {
        if (!isDisabled) {
            // isChecked is passed as the group argument. Loading is set only after dispatch, and
            // neither step runs when disabled.
            dispatcher.dispatch(GroupDetailsEvent.ToggleEnabled(
                group = isChecked
            ))
            filterState.setLoading(true)
        }
    }
}
