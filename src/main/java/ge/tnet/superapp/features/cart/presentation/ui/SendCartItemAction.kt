/*
 * Is a no-argument callback that dispatches a delete event for the single cart item it was built
 * with, using that item's cart item id.
 */
package ge.tnet.superapp.features.cart.presentation.ui

import app.ui.action2.ActionDispatcher
import app.cart.events.CartEvent
import cart.model.CartItemStateModel

class SendCartItemAction(
    private val channel: ActionDispatcher,
    private val state: CartItemStateModel,
) : () -> Unit {
    override fun invoke() {
        channel.dispatch(CartEvent.DeleteCartItem(cartItemId = state.cartItemId))
    }
}
