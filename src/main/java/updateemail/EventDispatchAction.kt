/*
 * Adapts a text-change callback so that each new string is dispatched as a ChangeEmail flow
 * action.
 */
package updateemail

import app.ui.action2.ActionDispatcher
import flow.FlowAction

class EventDispatchAction(private val dispatcher: ActionDispatcher) : (String) -> Unit {

    override fun invoke(it: String) {
        dispatcher.dispatch(FlowAction.ChangeEmail(it))
    }
}
