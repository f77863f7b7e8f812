package app.settings.password

import app.ui.action2.Action
import ge.tnet.superapp.features.settings.presentation.password.model.ChangePasswordFieldType

/**
 * Actions for the change-password screen; each passes a fixed actionId string to Action.
 */
sealed class PasswordAction(actionId: String?) : Action(actionId) {
    /**
     * This action is called when user changes passwords field text.
     */
    data class PasswordsInput(val password: String, val type: ChangePasswordFieldType) :
        PasswordAction("ActionPasswordsInput")

    /**
     * This action is used to check if password inputs are matching or not.
     */
    object CheckPasswordsMatch : PasswordAction("ActionCheckPasswordsMatch")
}
