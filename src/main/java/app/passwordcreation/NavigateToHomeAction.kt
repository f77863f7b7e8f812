/*
 * Click handler for the continue button. It dispatches the password-match check, then force-clears
 * focus from the password fields.
 */
package app.passwordcreation

import androidx.compose.ui.focus.FocusManager
import app.auth.AuthAction
import app.ui.action2.ActionDispatcher
class NavigateToHomeAction(
    private val focusManager: FocusManager,
    private val navigator: ActionDispatcher,
) : () -> Unit {

    override fun invoke() {
        navigator.dispatch(AuthAction.CheckPasswordsMatch)
        focusManager.clearFocus(force = true)
    }
}
