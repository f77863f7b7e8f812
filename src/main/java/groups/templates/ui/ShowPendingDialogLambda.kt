/*
 * Callback that dispatches navigation to the fixed route "PendingDialogScreen"; it carries no data
 * from the caller.
 */
package groups.templates.ui

import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction

class ShowPendingDialogLambda(
    private val eventSink: ActionDispatcher
) : () -> Unit {
    override fun invoke() {
        eventSink.dispatch(
            NavigateAction("PendingDialogScreen")
        )
    }
}
