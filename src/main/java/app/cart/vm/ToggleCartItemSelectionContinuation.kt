package app.cart.vm

import cart.model.CartItemStateModel
import cart.selection.withSelectedTotals
import cart.selection.withSelectionState
import ge.tnet.superapp.features.cart.presentation.vm.CartScreenViewModel
import kotlinx.coroutines.flow.update

fun CartScreenViewModel.toggleCartItemSelectionContinuation(
    cartItem: CartItemStateModel,
) {
    // The new state is built from the latest state, and every item whose productId matches has its
    // checked flag flipped.
    stateFlow.update { current ->
        val updatedItems = current.cartItems.map { item ->
            if (item.productId == cartItem.productId) {
                item.copy(
                    productChecked = !item.productChecked
                )
            } else {
                item
            }
        }

        // Selection state and selected totals are recomputed only after the flag change.
        current
            .copy(
                cartItems = updatedItems,
            )
            .withSelectionState()
            .withSelectedTotals()
    }
}
