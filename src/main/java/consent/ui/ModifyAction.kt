package consent.ui

import app.ui.action2.ActionDispatcher
import consent.event.ConsentEvent

/** The modify button: asks for the page where the consent can be modified. */
class ModifyAction(private val logger: ActionDispatcher) : Function0<Unit> {
    override fun invoke() = logger.dispatch(
        action = ConsentEvent.ModifyConsent
    )
}
