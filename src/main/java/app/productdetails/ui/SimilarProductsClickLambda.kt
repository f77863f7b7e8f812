/*
 * Click callback that dispatches ViewCart on each call; the toolbar attaches it to the close-all
 * button.
 */
package app.productdetails.ui

import app.ui.action2.ActionDispatcher
import events.ProductDetailsEvents

class SimilarProductsClickLambda(private val onEvent: ActionDispatcher) : Function0<Unit> {
    override fun invoke() {
        onEvent.invoke(ProductDetailsEvents.ViewCart)
    }
}
