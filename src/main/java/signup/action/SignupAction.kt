/*
 * Defines signup actions as a sealed hierarchy, each passing a fixed id to Action; data variants
 * carry the typed text, gender or picker flag.
 */
package signup.action

import app.ui.action2.Action

import ge.tnet.superapp.core.data.model.Gender

sealed class SignupAction(actionId: String) : Action(actionId) {
    data class ActionPhoneNumberInput(val phoneNumber: String) : SignupAction("ActionPhoneNumberInput")
    data class ActionUsernameInput(val username: String) : SignupAction("ActionUsernameInput")
    object ClearSessionToken : SignupAction("ClearSessionToken")
    /**
     * Its id string differs from the object name, unlike the other variants.
     */
    object ProceedFlow : SignupAction("ActionProceedFlow")
    data class SelectGender(val gender: Gender) : SignupAction("SelectGender")
    data class OpenDatePickerAction(val open: Boolean) : SignupAction("OpenDatePickerAction")

}
