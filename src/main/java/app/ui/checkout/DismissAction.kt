/*
 * Wraps an ActionDispatcher as a no-argument callback dispatching PopBackStackAction on each call.
 */
package app.ui.checkout

import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction

class DismissAction(
    val eventSink: ActionDispatcher,
) : () -> Unit {
    override fun invoke() {
        eventSink.dispatch(PopBackStackAction)
    }
}
