/*
 * Also dispatches ReceiptAction.OnPageFinished on every invoke, the same as ShowPermissionsAction
 * and ShowPermissionsReloadAction.
 */
package app.receipt.ui

import app.ui.action2.ActionDispatcher
import app.receipt.ReceiptAction

class ShowPermissionsRetryAction(
    private val eventSink: ActionDispatcher,
) : () -> Unit {

    override fun invoke() {
        eventSink.dispatch(ReceiptAction.OnPageFinished)
    }
}
