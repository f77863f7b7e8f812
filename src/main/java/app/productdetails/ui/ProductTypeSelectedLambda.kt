/*
 * Forwards a chosen CartItemType to the dispatcher wrapped in a CartQuantityClick event, one event
 * per call.
 */
package app.productdetails.ui

import app.ui.action2.ActionDispatcher
import events.ProductDetailsEvents
import counter.CartItemType

class ProductTypeSelectedLambda(private val onEvent: ActionDispatcher) : Function1<CartItemType, Unit> {
    override fun invoke(type: CartItemType) {
        onEvent.invoke(ProductDetailsEvents.CartQuantityClick(type))
    }
}
