/*
 * Is a no-argument callback that dispatches a selection-toggle event for the cart item state it
 * was built with, once per call.
 */
package ge.tnet.superapp.features.cart.presentation.ui

import app.ui.action2.ActionDispatcher
import app.cart.events.CartEvent
import cart.model.CartItemStateModel

class SendCartRefresh(
    private val channel: ActionDispatcher,
    private val state: CartItemStateModel
) : () -> Unit {
    override fun invoke() {
        channel.dispatch(CartEvent.ToggleCartItemSelection(state))
    }
}
