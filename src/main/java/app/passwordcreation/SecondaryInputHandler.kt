package app.passwordcreation

import app.auth.AuthAction
import app.auth.InputSlot
import app.ui.action2.ActionDispatcher

/**
 * Same as PrimaryInputHandler, but tags the text with the SECONDARY slot.
 */
class SecondaryInputHandler(private val eventHandler: ActionDispatcher) {

    operator fun invoke(text: String) {
        eventHandler.dispatch(AuthAction.PasswordsInput(text, InputSlot.SECONDARY),)
    }
}
