/*
 * Turns a bridge callback into a ModalAction.RemoveAccount dispatch and ignores the string the
 * page sends.
 */
package remove.account.webview

import app.ui.action2.ActionDispatcher
import app.modal.ModalAction

class DeactivationSuccessHandler(
    private val sink: ActionDispatcher,
) : (String) -> Unit {
    override fun invoke(it: String) {
        sink.dispatch(ModalAction.RemoveAccount)
    }
}
