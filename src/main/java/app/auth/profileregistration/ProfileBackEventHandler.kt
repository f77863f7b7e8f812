/*
 * Dispatches SignupAction.OpenDatePickerAction with false each time this no-argument handler is
 * invoked.
 */
package app.auth.profileregistration

import signup.action.SignupAction

class ProfileBackEventHandler(
    private val eventSink: app.ui.action2.ActionDispatcher,
) : () -> Unit {

    override fun invoke() = eventSink.dispatch(SignupAction.OpenDatePickerAction(false))
}
