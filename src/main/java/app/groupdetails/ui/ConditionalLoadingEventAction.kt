package app.groupdetails.ui

import androidx.compose.ui.focus.FocusManager
import app.groupdetails.GroupDetailsEvent
import app.ui.action2.ActionDispatcher

class ConditionalLoadingEventAction(
    private val isDisabled: Boolean,
    private val dispatcher: ActionDispatcher,
    private val isChecked: Boolean,
    private val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        if (!isDisabled) {
            // isChecked is passed as the group argument. Focus is cleared only after dispatch, and
            // neither step runs when disabled.
            dispatcher.dispatch(GroupDetailsEvent.ToggleEnabled(
                group = isChecked
            ))
            focusManager.clearFocus(true)
        }
    }
}
