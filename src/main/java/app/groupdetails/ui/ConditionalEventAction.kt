package app.groupdetails.ui

import androidx.compose.ui.focus.FocusManager
import app.groupdetails.GroupDetailsEvent
import app.ui.action2.ActionDispatcher

class ConditionalEventAction(
    private val isDisabled: Boolean,
    private val dispatcher: ActionDispatcher,
    private val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        // When disabled, no event is dispatched and focus stays where it is.
        if (!isDisabled) {
            dispatcher.dispatch(GroupDetailsEvent.PendingDialogShown)
            focusManager.clearFocus(true)
        }
    }
}
