/*
 * Forwards each received string unchanged as SignupAction.ActionUsernameInput to the dispatcher,
 * with no trimming or checks.
 */
package app.auth.profileregistration

import signup.action.SignupAction

class ProfileSecondFieldHandler(
    private val eventSink: app.ui.action2.ActionDispatcher,
) : (String) -> Unit {
    override fun invoke(value: String) {
        eventSink.dispatch(SignupAction.ActionUsernameInput(value))
    }
}
