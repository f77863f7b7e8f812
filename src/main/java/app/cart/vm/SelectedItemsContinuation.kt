/*
 * Sends the cartItemIds of checked rows, in list order, to initializeCheckout; with nothing
 * checked, an empty list is sent.
 */
package app.cart.vm

import ge.tnet.superapp.features.cart.presentation.vm.CartScreenViewModel

internal class SelectedItemsContinuation(private val viewModel: CartScreenViewModel) {
    suspend operator fun invoke() = viewModel.cartRepository.initializeCheckout(
        itemIds = viewModel.stateFlow.value.cartItems.filter { it.productChecked }
            .mapTo(ArrayList()) { it.cartItemId }
    )
}
