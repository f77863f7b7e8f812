/*
 * Turns each string sent through the page's Android bridge into a ReceiptAction.HandleEvent for
 * the dispatcher.
 */
package app.receipt.ui

import app.ui.action2.ActionDispatcher
import app.receipt.ReceiptAction

class JavascriptCallbackAction(
    private val eventSink: ActionDispatcher,
) : (String) -> Unit {

    override fun invoke(it: String) {
        eventSink.dispatch(
            ReceiptAction.HandleEvent(it)
        )
    }
}
