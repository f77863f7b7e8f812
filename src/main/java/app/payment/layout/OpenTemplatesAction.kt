/*
 * Callable that dispatches a request to load templates and groups each time it runs, without
 * navigating.
 */
package app.payment.layout

import app.merchants.MerchantEvent
import app.ui.action2.ActionDispatcher

class OpenTemplatesAction(private val eventSink: ActionDispatcher) : () -> Unit {
    override fun invoke() {
        eventSink.dispatch(
            MerchantEvent.GetTemplatesAndGroups
        )
    }
}
