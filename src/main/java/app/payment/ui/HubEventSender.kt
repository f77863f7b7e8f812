/*
 * Wraps an ActionDispatcher in a callback that dispatches HubEvent.Refresh on every call.
 */
package app.payment.ui

import app.ui.action2.ActionDispatcher
import hub.events.HubEvent

object HubEventSender {
    operator fun invoke(dispatcher: ActionDispatcher) = object : () -> Unit {
        override fun invoke() {
            dispatcher.dispatch(HubEvent.Refresh)
        }
    }
}
