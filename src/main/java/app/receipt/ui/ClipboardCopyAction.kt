/*
 * Shows a snackbar with the preset message and a done icon on each call; WebViewFactory hands it
 * to the page's copy bridge.
 */
package app.receipt.ui

import app.ui.action2.ActionDispatcher
import app.receipt.ReceiptAction
import ge.tnet.superapp.R

class ClipboardCopyAction(
    private val eventSink: ActionDispatcher,
    private val text: String,
) : (String) -> Unit {

    override fun invoke(it: String) {
        eventSink.dispatch(ReceiptAction.ShowAlertSnackBar(text, R.drawable.ic_done))
    }
}
