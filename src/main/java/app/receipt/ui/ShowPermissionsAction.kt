/*
 * Dispatches ReceiptAction.OnPageFinished each time it is invoked, with no other effect.
 */
package app.receipt.ui

import app.ui.action2.ActionDispatcher
import app.receipt.ReceiptAction

class ShowPermissionsAction(
    private val eventSink: ActionDispatcher,
) : () -> Unit {

    override fun invoke() {
        eventSink.dispatch(ReceiptAction.OnPageFinished)
    }
}
