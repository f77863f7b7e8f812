/*
 * Callable that, each time it is invoked, dispatches navigation to the fixed route
 * "MelsaRixScreen".
 */
package app.payment.layout

import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction

class OpenGroupsScreenAction(private val eventSink: ActionDispatcher) : () -> Unit {
    override fun invoke() {
        eventSink.dispatch(
            NavigateAction("MelsaRixScreen")
        )
    }
}
