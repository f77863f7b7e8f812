package app.passwordcreation

import app.auth.AuthAction
import app.auth.InputSlot
import app.ui.action2.ActionDispatcher

/**
 * Tags the typed text with the PRIMARY slot so the reducer knows which field changed.
 */
class PrimaryInputHandler(private val eventHandler: ActionDispatcher) {

    operator fun invoke(text: String) {
        eventHandler.dispatch(AuthAction.PasswordsInput(text, InputSlot.PRIMARY))
    }
}
