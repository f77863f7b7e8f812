/*
 * Zero-argument callback that sends one fixed Action to the given dispatcher each time it runs.
 */
package app.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher

class DispatchEventAction(
    private val dispatcher: ActionDispatcher,
    private val event: Action
) : () -> Unit {
    override fun invoke() {
        dispatcher.dispatch(event)
    }
}
