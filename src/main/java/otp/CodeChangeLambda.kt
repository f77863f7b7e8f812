/*
 * Forwards every edited code string to the dispatcher as a CodeNumberChanged action.
 */
package otp

import app.ui.action2.ActionDispatcher
import app.auth.flow.AuthAction

class CodeChangeLambda(
    private val onEvent: ActionDispatcher,
) : (String) -> Unit {
    override fun invoke(code: String) {
        onEvent.dispatch(AuthAction.CodeNumberChanged(code))
    }
}
