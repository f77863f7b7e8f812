/*
 * Select-all click handler that dispatches ChangeItemStateReset only when state.canSelectAll is
 * true; otherwise the click does nothing.
 */
package groups.templates.ui

import app.ui.action2.ActionDispatcher
import melsarix.MelsaRixAction
import uistate.GroupsAndTemplatesUiState as GroupsAndTemplatesState

class ToggleSelectionLambda(
    private val state: GroupsAndTemplatesState,
    private val eventSink: ActionDispatcher
) : () -> Unit {
    override fun invoke() {
        if (state.canSelectAll) {
            eventSink.dispatch(MelsaRixAction.ChangeItemStateReset)
        }
    }
}
