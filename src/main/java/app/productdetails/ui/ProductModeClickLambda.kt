/*
 * Turns a click into a mode event that is chosen by the position of state.displayCart within its
 * enum.
 */
package app.productdetails.ui

import app.productdetails.ProductDetailsScreenState
import app.ui.action2.ActionDispatcher
import events.ProductDetailsEvents

class ProductModeClickLambda(private val state: ProductDetailsScreenState, private val onEvent: ActionDispatcher) : Function0<Unit> {
    override fun invoke() {
        // Ordinal 1 sends ModeFirst and 2 sends ModeSecond; ordinal 0 and any higher ordinal send
        // ModeOther.
        when (state.displayCart.ordinal) {
            1 -> onEvent.invoke(ProductDetailsEvents.ModeFirst)
            2 -> onEvent.invoke(ProductDetailsEvents.ModeSecond)
            else -> onEvent.invoke(ProductDetailsEvents.ModeOther)
        }
    }
}
