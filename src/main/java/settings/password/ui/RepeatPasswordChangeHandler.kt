/*
 * Turns each edit of the repeat-password field into a PasswordsInput action tagged SECONDARY and
 * dispatches it, so the field never writes state itself.
 */
package settings.password.ui

import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.settings.presentation.password.model.ChangePasswordFieldType
import app.settings.password.PasswordAction

internal class RepeatPasswordChangeHandler(
    private val eventHandler: ActionDispatcher
) : (String) -> Unit {
    override fun invoke(body: String) {
        eventHandler.dispatch(
            PasswordAction.PasswordsInput(
                body,
                ChangePasswordFieldType.SECONDARY
            )
        )
    }
}
