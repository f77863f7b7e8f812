/*
 * A no-argument callback that dispatches a NavigateAction naming the fixed target
 * "PendingDialogScreen" each time it runs.
 */
package app.lorlenia

import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction

internal class ShowPendingDialogAction(
    val dispatcher: ActionDispatcher
) : () -> Unit {
    override fun invoke() {
        val dispatcher = this.dispatcher
        val targetName = "PendingDialogScreen"
        val extras = NavigateAction(targetName)
        dispatcher.dispatch(extras)
    }
}
