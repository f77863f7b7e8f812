package consent.ui

import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import consent.event.ConsentEvent

/** The decline button: closes the popup and dismisses the consent (its answer is sent unless accepted). */
class DeclineAction(private val logger: ActionDispatcher) : Function0<Unit> {
    override fun invoke() {
        logger.dispatch(action = PopBackStackAction)
        logger.dispatch(action = ConsentEvent.DismissConsent)
    }
}
