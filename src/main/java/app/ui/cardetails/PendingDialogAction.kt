/*
 * A click handler that dispatches a navigation to the fixed PendingDialogScreen route, with no
 * arguments and no back-stack popping.
 */
package app.ui.cardetails

import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction

class PendingDialogAction(private val navigator: ActionDispatcher) : () -> Unit {
    override fun invoke() {
        navigator.dispatch(
            action = NavigateAction(
                destination = "PendingDialogScreen",
            ),
        )
    }
}
