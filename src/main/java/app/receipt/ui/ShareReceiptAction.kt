/*
 * Toolbar share action that dispatches ReceiptAction.SharePDF on each tap.
 */
package app.receipt.ui

import app.ui.action2.ActionDispatcher
import app.receipt.ReceiptAction

class ShareReceiptAction(
    private val eventSink: ActionDispatcher,
) : () -> Unit {

    override fun invoke() {
        eventSink.dispatch(ReceiptAction.SharePDF)
    }
}
