/*
 * Forwards each string it is invoked with to the dispatcher as ConsentEvent.HandleEvent.
 */
package consent.ui

import app.ui.action2.ActionDispatcher
import consent.event.ConsentEvent

class AndroidLinkEvent(private val logger: ActionDispatcher) : (String) -> Unit {
    override fun invoke(it: String) = logger.dispatch(
        action = ConsentEvent.HandleEvent(it)
    )
}
