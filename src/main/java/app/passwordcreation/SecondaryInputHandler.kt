package app.passwordcreation

import app.auth.AuthAction
import creationactions.PasswordType
import app.ui.action2.ActionDispatcher

/**
 * Same as PrimaryInputHandler, but tags the text with the CONFIRM_PASSWORD type.
 */
class SecondaryInputHandler(private val eventHandler: ActionDispatcher) {

    operator fun invoke(text: String) {
        eventHandler.dispatch(AuthAction.PasswordsInput(text, PasswordType.CONFIRM_PASSWORD),)
    }
}
