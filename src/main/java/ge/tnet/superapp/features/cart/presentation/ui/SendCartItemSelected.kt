/*
 * Is a callback that takes a CartItemType and dispatches a quantity-update event carrying that
 * type together with the full cart item state captured at construction.
 */
package ge.tnet.superapp.features.cart.presentation.ui

import app.ui.action2.ActionDispatcher
import app.cart.events.CartEvent
import cart.model.CartItemStateModel
import counter.CartItemType

class SendCartItemSelected(
    private val channel: ActionDispatcher,
    private val state: CartItemStateModel,
) : (CartItemType) -> Unit {
    override fun invoke(type: CartItemType) {
        channel.dispatch(CartEvent.UpdateProductQuantity(type = type, cartItem = state))
    }
}
