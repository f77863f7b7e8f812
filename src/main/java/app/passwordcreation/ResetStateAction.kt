package app.passwordcreation

import app.auth.AuthAction
import app.ui.action2.ActionDispatcher
import app.focus.i_2

class ResetStateAction(
    private val state: i_2,
    private val eventHandler: ActionDispatcher
) {

    /**
     * n(false) is applied before CheckPasswordsMatch is dispatched, so the check runs afterwards.
     */
    operator fun invoke() {
        state.n(false)
        eventHandler.dispatch(AuthAction.CheckPasswordsMatch)
    }
}
