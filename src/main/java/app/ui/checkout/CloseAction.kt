/*
 * Adapts an ActionDispatcher into a no-argument callback that dispatches PopBackStackAction when
 * invoked.
 */
package app.ui.checkout

import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction

class CloseAction(
    val eventSink: ActionDispatcher,
) : () -> Unit {
    override fun invoke() {
        eventSink.dispatch(PopBackStackAction)
    }
}
