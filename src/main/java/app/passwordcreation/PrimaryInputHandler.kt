package app.passwordcreation

import app.auth.AuthAction
import creationactions.PasswordType
import app.ui.action2.ActionDispatcher

/**
 * Tags the typed text with the PASSWORD type so the reducer knows which field changed.
 */
class PrimaryInputHandler(private val eventHandler: ActionDispatcher) {

    operator fun invoke(text: String) {
        eventHandler.dispatch(AuthAction.PasswordsInput(text, PasswordType.PASSWORD))
    }
}
