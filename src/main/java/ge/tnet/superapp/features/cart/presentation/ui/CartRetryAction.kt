/*
 * Is a no-argument callback that dispatches the delete-selected-items event, but only while the
 * captured screen state enables interactions; otherwise a call does nothing.
 */
package ge.tnet.superapp.features.cart.presentation.ui

import app.ui.action2.ActionDispatcher
import app.cart.events.CartEvent
import cart2.CartScreenState

internal class CartRetryAction(
    private val state: CartScreenState,
    private val channel: ActionDispatcher,
) : () -> Unit {
    override fun invoke() {
        if (state.interactionsEnabled) {
            channel.dispatch(CartEvent.DeleteSelectedCartItems)
        }
    }
}
