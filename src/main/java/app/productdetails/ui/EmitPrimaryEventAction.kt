/*
 * Zero-argument callback object that, on each invocation, dispatches the BuyNowClick
 * product-details event through the dispatcher given at construction.
 */
package app.productdetails.ui

import events.ProductDetailsEvents
import app.ui.action2.ActionDispatcher
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private class EmitPrimaryEventAction(private val callbacks: ActionDispatcher): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        callbacks.dispatch(ProductDetailsEvents.BuyNowClick)
    }
}
