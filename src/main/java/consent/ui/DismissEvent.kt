/*
 * When called with no arguments, it dispatches ConsentEvent.PageIsReady through the given
 * dispatcher.
 */
package consent.ui

import app.ui.action2.ActionDispatcher
import consent.event.ConsentEvent

class DismissEvent(private val logger: ActionDispatcher) : Function0<Unit> {
    override fun invoke() = logger.dispatch(
        action = ConsentEvent.PageIsReady
    )
}
