/*
 * Like ShowPermissionsAction, dispatches ReceiptAction.OnPageFinished on every invoke and does
 * nothing else.
 */
package app.receipt.ui

import app.ui.action2.ActionDispatcher
import app.receipt.ReceiptAction

class ShowPermissionsReloadAction(
    private val eventSink: ActionDispatcher,
) : () -> Unit {

    override fun invoke() {
        eventSink.dispatch(ReceiptAction.OnPageFinished)
    }
}
