/*
 * Forwards each received string unchanged as SignupAction.ActionPhoneNumberInput to the
 * dispatcher, with no trimming or checks.
 */
package app.auth.profileregistration

import signup.action.SignupAction

class ProfileFirstFieldHandler(
    private val eventSink: app.ui.action2.ActionDispatcher,
) : (String) -> Unit {
    override fun invoke(value: String) {
        eventSink.dispatch(SignupAction.ActionPhoneNumberInput(value))
    }
}
