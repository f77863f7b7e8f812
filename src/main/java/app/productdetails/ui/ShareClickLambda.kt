/*
 * Click callback that sends the ShareClick event to the dispatcher each time it runs.
 */
package app.productdetails.ui

import app.ui.action2.ActionDispatcher
import events.ProductDetailsEvents

class ShareClickLambda(private val onEvent: ActionDispatcher) : Function0<Unit> {
    override fun invoke() {
        onEvent.invoke(ProductDetailsEvents.ShareClick)
    }
}
