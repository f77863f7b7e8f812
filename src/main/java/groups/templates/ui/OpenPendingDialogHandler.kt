/*
 * Navigates to the fixed route string "PendingDialogScreen". No arguments are passed, so every
 * call opens the same destination.
 */
package groups.templates.ui

import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import kotlin.jvm.functions.Function0

class OpenPendingDialogHandler(private val events: ActionDispatcher) : Function0<Unit> {
    override fun invoke() {
        events.dispatch(
            NavigateAction(
                "PendingDialogScreen"
            )
        )
    }
}
