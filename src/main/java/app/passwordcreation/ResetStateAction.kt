/*
 * Clears focus with force set to false, so a focused node may keep it, then always dispatches
 * CheckPasswordsMatch.
 */
package app.passwordcreation

import app.auth.AuthAction
import app.ui.action2.ActionDispatcher
import androidx.compose.ui.focus.FocusManager

class ResetStateAction(
    private val state: FocusManager,
    private val eventHandler: ActionDispatcher
) {

    operator fun invoke() {
        state.clearFocus(false)
        eventHandler.dispatch(AuthAction.CheckPasswordsMatch)
    }
}
